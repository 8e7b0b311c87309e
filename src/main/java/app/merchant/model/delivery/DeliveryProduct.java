package app.merchant.model.delivery;

import c.g.d.a.a_2;
import c.g.d.a.c_2;

/**
 * Id and name of one product in a delivery. Either may be null.
 */
public class DeliveryProduct {

    @a_2
    @c_2("id")
    public Integer id;

    @a_2
    @c_2("name")
    public String name;


    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

}
