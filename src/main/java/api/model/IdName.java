/*
 * Pairs an integer id with a name; both fields are public and mutable.
 */
package api.model;

public class IdName {
    public int id;
    public String name;

    public IdName(int id, String name){
        this.id = id; this.name = name;
    }
}
