/*
 * A zone record with an id, a status and a name. Equality and hashing take in all three fields.
 */
package app.events.model;

public class ZoneRecord {
    private int id;
    private int status;
    private String name;

    public ZoneRecord(int id, int status, String name){
        this.id = id;
        this.status = status;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Because status is part of equals and hashCode, changing it changes the record's hash.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj){
            return true;
        }
        if(obj == null || getClass() != obj.getClass()){
            return false;
        }
        ZoneRecord record = (ZoneRecord)obj;
        if(this.id != record.id) return false;
        if(this.status != record.status) return false;
        return this.name.equals(record.name);
    }

    @Override
    public int hashCode() {
        // For example, id 1 with status 2 gives (31 + 2) * 31 = 1023, plus the name's hash.
        return (id * 31 + status) * 31 + name.hashCode();
    }
}
