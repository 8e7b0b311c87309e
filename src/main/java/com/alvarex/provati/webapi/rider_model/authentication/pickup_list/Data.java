/*
 * Holds one page of a paginated pickup list as Gson maps it from JSON: page counters, the
 * neighbour page links and the page's Item records. As a Parcelable it can also pass between
 * Android components. writeToParcel and the Parcel constructor form a pair: both handle the six
 * Integer counters in the fixed order total, perPage, currentPage, lastPage, from, to, each behind
 * a presence byte. They then handle the typed Item list, which depends on Item.CREATOR.
 */
package com.alvarex.provati.webapi.rider_model.authentication.pickup_list;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data implements Parcelable {

    @SerializedName("current_page")
    @Expose
    public Integer currentPage;

    /**
     * Declared as Object, so Gson stores whatever JSON value arrives here with no type check, such
     * as null or a String.
     */
    @SerializedName("next_page_url")
    @Expose
    public Object nextPageUrl;

    @SerializedName("prev_page_url")
    @Expose
    public Object prevPageUrl;

    @SerializedName("from")
    @Expose
    public Integer from;

    @SerializedName("last_page")
    @Expose
    public Integer lastPage;

    @SerializedName("per_page")
    @Expose
    public Integer perPage;

    @SerializedName("to")
    @Expose
    public Integer to;


    @SerializedName("total")
    @Expose
    public Integer total;

    /**
     * Stays null when the JSON has no "items" key, so callers must check before iterating.
     */
    @SerializedName("items")
    @Expose
    public List<Item> items = null;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Object getNextPageUrl() {
        return nextPageUrl;
    }

    public void setNextPageUrl(Object nextPageUrl) {
        this.nextPageUrl = nextPageUrl;
    }

    public Object getPrevPageUrl() {
        return prevPageUrl;
    }

    public void setPrevPageUrl(Object prevPageUrl) {
        this.prevPageUrl = prevPageUrl;
    }

    public Integer getFrom() {
        return from;
    }

    public void setFrom(Integer from) {
        this.from = from;
    }

    public Integer getLastPage() {
        return lastPage;
    }

    public void setLastPage(Integer lastPage) {
        this.lastPage = lastPage;
    }

    public Integer getPerPage() {
        return perPage;
    }

    public void setPerPage(Integer perPage) {
        this.perPage = perPage;
    }

    public Integer getTo() {
        return to;
    }

    public void setTo(Integer to) {
        this.to = to;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    /**
     * Rebuilds a Data from a parcel written by writeToParcel, and the reads must follow the exact
     * write order or every later value shifts. Each counter is a presence byte (0 means null)
     * followed by an int only when present. A total of 25 arrives as byte 1 then 25, while a null
     * total arrives as the lone byte 0.
     */
    public Data(Parcel in) {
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
        // Rebuilds each element through Item.CREATOR; a list written as null comes back as null
        // rather than as an empty list.
        items = in.createTypedArrayList(Item.CREATOR);
    }

    /**
     * The Parcel framework looks up this public static field by the name CREATOR to build Data
     * instances and arrays.
     */
    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel in) {
            return new Data(in);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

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
        // Each Item writes itself through its own writeToParcel, and a null list is recorded as
        // null.
        dest.writeTypedList(items);
    }
}
