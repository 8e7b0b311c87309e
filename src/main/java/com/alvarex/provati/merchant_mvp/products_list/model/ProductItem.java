/*
 * Gson target for a product, with fields named after the API's snake_case keys, plus a local
 * checked flag used by check-box lists. writeToParcel and the Parcel constructor move every field,
 * checked included, in one fixed order, so a copy rebuilt from a Parcel matches the original.
 * CREATOR is the entry point the platform uses for that rebuild.
 */
package com.alvarex.provati.merchant_mvp.products_list.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product row from the product list, and the data of the product detail response. It is
 * Parcelable because ProductActivity passes it as the "product" extra to ProductDetailsActivity.
 */
public class ProductItem implements Parcelable {

    /**
     * id is a primitive int, so a missing "id" key reads as 0; the boxed ids below read as null
     * instead.
     */
    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("merchant_id")
    @Expose
    public Integer merchantId;
    @SerializedName("store_id")
    @Expose
    public Integer storeId;
    @SerializedName("category_id")
    @Expose
    public Integer categoryId;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("subtitle")
    @Expose
    public String subtitle;
    @SerializedName("sku")
    @Expose
    public String sku;
    @SerializedName("description")
    @Expose
    public String description;
    /**
     * Price and measures are kept as the text the form sends, for example "250".
     */
    @SerializedName("price")
    @Expose
    public String price;
    @SerializedName("sell_price")
    @Expose
    public String sellPrice;
    @SerializedName("weight")
    @Expose
    public String weight;
    @SerializedName("width")
    @Expose
    public String width;
    @SerializedName("height")
    @Expose
    public String height;
    @SerializedName("depth")
    @Expose
    public String depth;
    /**
     * Not part of the JSON: marks a product ticked in a check box list.
     */
    public boolean checked;

    /**
     * A no-argument constructor, which Gson can use to create the object before it fills in the
     * fields.
     */
    public ProductItem() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getMerchantId() {
        return merchantId;
    }

    public Integer getStoreId() {
        return storeId;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSku() {
        return sku;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public String getWeight() {
        return weight;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public String getDepth() {
        return depth;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order here must match the read order in the Parcel constructor.
        parcel.writeInt(id);
        // writeValue puts a type tag before each value, so a null boxed id survives the round
        // trip; id itself uses writeInt and needs no tag because it cannot be null.
        parcel.writeValue(merchantId);
        parcel.writeValue(storeId);
        parcel.writeValue(categoryId);
        // writeString also carries null, so a product with no subtitle reads back with subtitle
        // null.
        parcel.writeString(name);
        parcel.writeString(subtitle);
        parcel.writeString(sku);
        parcel.writeString(description);
        parcel.writeString(price);
        parcel.writeString(sellPrice);
        parcel.writeString(weight);
        parcel.writeString(width);
        parcel.writeString(height);
        parcel.writeString(depth);
        // checked is stored as a single byte, 1 or 0, and the constructor turns any non-zero byte
        // back into true.
        parcel.writeByte((byte) (checked ? 1 : 0));
    }

    /**
     * Reads must follow the write order exactly. Swapping two reads of the same type, such as
     * width and height, would not fail but would exchange their values. A mismatch of types would
     * misread every field after it.
     */
    public ProductItem(Parcel in) {
        id = in.readInt();
        // readValue needs a class loader, and Integer's is enough here. The cast assumes the value
        // written in this slot was an Integer or null.
        merchantId = (Integer) in.readValue(Integer.class.getClassLoader());
        storeId = (Integer) in.readValue(Integer.class.getClassLoader());
        categoryId = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        subtitle = in.readString();
        sku = in.readString();
        description = in.readString();
        price = in.readString();
        sellPrice = in.readString();
        weight = in.readString();
        width = in.readString();
        height = in.readString();
        depth = in.readString();
        checked = in.readByte() != 0;
    }

    /**
     * The platform uses this to rebuild a ProductItem from a Parcel and to allocate arrays of
     * them.
     */
    public static final Parcelable.Creator<ProductItem> CREATOR = new Creator<ProductItem>() {

        public ProductItem createFromParcel(Parcel in) {
            return new ProductItem(in);
        }

        public ProductItem[] newArray(int size) {
            return (new ProductItem[size]);
        }
    };
}
