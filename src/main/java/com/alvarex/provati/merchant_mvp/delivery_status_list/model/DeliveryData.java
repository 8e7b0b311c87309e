/*
 * Holds one page of a paged delivery list as Gson parses it: the items plus page numbers, counts
 * and neighbour page links, each bound to its JSON key. It also moves between Android components
 * as a Parcelable, and the parcel constructor must read fields in exactly the order writeToParcel
 * writes them. Each of the six Integer fields is written as a presence byte, followed by the int
 * when present, and the items follow as a typed list. The two page-link fields are not written, so
 * a copy rebuilt from a parcel has them null.
 */
package com.alvarex.provati.merchant_mvp.delivery_status_list.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.deliverystatus.data.DeliveryDataCreator;

import java.util.List;

public class DeliveryData implements Parcelable {
    /**
     * Parcel looks up this field by name, for example when GetDeliveryResponse reads its data
     * through readParcelable.
     */
    public static final Parcelable.Creator<DeliveryData> CREATOR = new DeliveryDataCreator();
    @Expose
    @SerializedName("current_page")
    public Integer currentPage;
    @Expose
    @SerializedName("items")
    public List<DeliveryItem> items = null;
    @Expose
    @SerializedName("from")
    public Integer from;
    @Expose
    @SerializedName("last_page")
    public Integer lastPage;
    /**
     * Typed as Object, so Gson stores whatever JSON value appears under the key, including null or
     * a string.
     */
    @Expose
    @SerializedName("next_page_url")
    public Object nextPageUrl;
    @Expose
    @SerializedName("per_page")
    public Integer perPage;
    @Expose
    @SerializedName("prev_page_url")
    public Object prevPageUrl;
    @Expose
    @SerializedName("to")
    public Integer to;
    @Expose
    @SerializedName("total")
    public Integer total;

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public void setPrevPageUrl(Object prevPageUrl) {
        this.prevPageUrl = prevPageUrl;
    }

    public void setLastPage(Integer lastPage) {
        this.lastPage = lastPage;
    }

    public void setPerPage(Integer perPage) {
        this.perPage = perPage;
    }

    public void setTo(Integer to) {
        this.to = to;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public List<DeliveryItem> getItems() {
        return items;
    }

    public Integer getFrom() {
        return from;
    }

    public Integer getLastPage() {
        return lastPage;
    }

    public Object getNextPageUrl() {
        return nextPageUrl;
    }

    public Integer getPerPage() {
        return perPage;
    }

    public Object getPrevPageUrl() {
        return prevPageUrl;
    }

    public Integer getTo() {
        return to;
    }

    public Integer getTotal() {
        return total;
    }

    /**
     * Reads total, perPage, currentPage, lastPage, from, to, then items. A flag byte of 0 means
     * null; any other value means an int follows. Example: total null and perPage 20 arrive as
     * byte 0, then byte 1 and int 20.
     */
    public DeliveryData(Parcel in) {
        if (in.readByte() == 0) {
            total = null;
        } else {
            total = in.readInt();
        }
        if (in.readByte() == 0) {
            perPage = null;
        } else {
            perPage = in.readInt();
        }
        if (in.readByte() == 0) {
            currentPage = null;
        } else {
            currentPage = in.readInt();
        }
        if (in.readByte() == 0) {
            lastPage = null;
        } else {
            lastPage = in.readInt();
        }
        if (in.readByte() == 0) {
            from = null;
        } else {
            from = in.readInt();
        }
        if (in.readByte() == 0) {
            to = null;
        } else {
            to = in.readInt();
        }
        // Builds each entry with DeliveryItem.CREATOR; a list written as null comes back null
        // here.
        items = in.createTypedArrayList(DeliveryItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A bare writeInt cannot carry null, hence the flag byte before each boxed value; any
        // change to this order must be mirrored in the constructor.
        if (total == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(total);
        }
        if (perPage == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(perPage);
        }
        if (currentPage == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(currentPage);
        }
        if (lastPage == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(lastPage);
        }
        if (from == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(from);
        }
        if (to == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(to);
        }
        // Must stay last, matching createTypedArrayList at the end of the constructor.
        dest.writeTypedList(items);
    }

    public void setNextPageUrl(Object nextPageUrl) {
        this.nextPageUrl = nextPageUrl;
    }

    public void setFrom(Integer from) {
        this.from = from;
    }

    public void setItems(List<DeliveryItem> items) {
        this.items = items;
    }
}
