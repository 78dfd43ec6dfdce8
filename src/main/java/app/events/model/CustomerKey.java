package app.events.model;

public class CustomerKey{

    private int id;

    private String name;

    /**
     * Leaves name null, and equals and hashCode need a non-null name.
     */
    public CustomerKey(){}

    public CustomerKey(int id, String name){
        this.id = id;
        this.name = name;
    }

    public int getId(){
        return id;
    }

    public String getName(){
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) return true;
        if(obj == null || getClass() != obj.getClass()) return false;
        CustomerKey customerKey = (CustomerKey)obj;
        if(getId() != customerKey.getId()) return false;
        // Equality by id and name; toString shows only the name.
        return getName().equals(customerKey.getName());
    }

    @Override
    public int hashCode() {
        return getId() * 31 + getName().hashCode();
    }

    @Override
    public String toString() {
        return getName();
    }

}
