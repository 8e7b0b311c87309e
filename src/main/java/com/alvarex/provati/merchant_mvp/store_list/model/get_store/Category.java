/*
 * Holds one store category, which Gson fills from the "id" and "name" JSON keys and which Android
 * passes between components as a Parcelable. writeToParcel and the Parcel constructor must keep
 * the same field order: id, then name.
 */
package com.alvarex.provati.merchant_mvp.store_list.model.get_store;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category implements Parcelable {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("name")
    @Expose
    public String name;

    public Category() {
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;

    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeValue is used for the boxed Integer so that a null id comes back as null.
        parcel.writeValue(id);
        parcel.writeString(name);
    }

    public Category(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * StoreItem's readList uses this through the Category class loader to rebuild each category.
     */
    public static final Parcelable.Creator<Category> CREATOR = new Creator<Category>() {

        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        public Category[] newArray(int size) {
            return (new Category[size]);
        }
    };
}
