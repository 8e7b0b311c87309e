/*
 * Models one page of a paged store-list response: the paging counters, the next and previous page
 * URLs, and the StoreItem entries on that page. Gson fills the fields by their JSON keys. The
 * Parcelable code lets a page travel in an Intent or Bundle. writeToParcel and the Parcel
 * constructor handle the same nine values in the same order, so a field added to one must be added
 * to the other at the same position.
 */
package com.alvarex.provati.merchant_mvp.store_list.model.get_store;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreData implements Parcelable {

    @SerializedName("total")
    @Expose
    public Integer total;
    @SerializedName("per_page")
    @Expose
    public Integer perPage;
    @SerializedName("current_page")
    @Expose
    public Integer currentPage;
    @SerializedName("last_page")
    @Expose
    public Integer lastPage;
    /**
     * The two page URLs are typed Object; Gson stores a URL as a String. They are parcelled with
     * writeValue, which takes a String or null.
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
    @SerializedName("to")
    @Expose
    public Integer to;
    /**
     * Stays null when the JSON has no "items" key, and the parcel code carries that null through
     * unchanged.
     */
    @SerializedName("items")
    @Expose
    public List<StoreItem> items = null;

    public StoreData() {
    }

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

    public Integer getFrom() {
        return from;
    }

    public List<StoreItem> getItems() {
        return items;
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

    @Override
    public int describeContents() {
        return 0;

    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each boxed counter goes through writeValue, which writes a type tag before the value, so
        // null counters come back as null rather than 0.
        parcel.writeValue(total);
        parcel.writeValue(perPage); 
        parcel.writeValue(currentPage);
        parcel.writeValue(lastPage); 
        parcel.writeValue(nextPageUrl);
        parcel.writeValue(prevPageUrl);
        parcel.writeValue(from);
        parcel.writeValue(to); 
        // writeTypedList writes the count and then each StoreItem's own fields without class
        // names, so the reader must name StoreItem.CREATOR. A null list is written as a count of
        // -1.
        parcel.writeTypedList(items);
    }

    public StoreData(Parcel in) {
        total = (Integer) in.readValue(Integer.class.getClassLoader());
        perPage = (Integer) in.readValue(Integer.class.getClassLoader());
        currentPage = (Integer) in.readValue(Integer.class.getClassLoader());
        lastPage = (Integer) in.readValue(Integer.class.getClassLoader());
        // The Object class loader is enough here, because a String or null needs no app class.
        nextPageUrl = in.readValue(Object.class.getClassLoader());
        prevPageUrl = in.readValue(Object.class.getClassLoader());
        from = (Integer) in.readValue(Integer.class.getClassLoader());
        to = (Integer) in.readValue(Integer.class.getClassLoader());
        // Returns null when the written count was -1, so a null items list round-trips as null.
        items = in.createTypedArrayList(StoreItem.CREATOR);
    }

    public void setNextPageUrl(Object nextPageUrl) {
        this.nextPageUrl = nextPageUrl;
    }

    public void setFrom(Integer from) {
        this.from = from;
    }

    public void setItems(List<StoreItem> items) {
        this.items = items;
    }

    public static final Parcelable.Creator<StoreData> CREATOR = new Creator<StoreData>() {

        public StoreData createFromParcel(Parcel in) {
            return new StoreData(in);
        }

        public StoreData[] newArray(int size) {
            return (new StoreData[size]);
        }
    };
}
