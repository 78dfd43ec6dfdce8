/*
 * Holds a revision, tittle, name and byte array, with value equality over all four fields; the
 * array is compared by content.
 */
package model;

import java.util.Arrays;
import java.util.Objects;

public class Record {


	private int revision;
	private String tittle;
	private String name;
	/**
	 * The getter and setter hand the same array reference in and out, so changing its bytes after
	 * the record is in a hash-based collection changes its hashCode.
	 */
	private byte[] respFieldName;
	
	public String getName() {
		return name;
	}
	public String getTittle() {
		return tittle;
	}
	public byte[] getRespFieldName() {
		return respFieldName;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setTittle(String tittle) {
		this.tittle = tittle;
	}

	@Override
	public boolean equals(Object o) {
        if (this == o) return true;
        
        if (o == null || getClass() != o.getClass()) {return false;}

        Record record = (Record) o;

        if (revision != record.revision) {return false;}
        if (!Objects.equals(tittle, record.tittle)) return false;
        if (!Objects.equals(this.name, record.name)) return false;
        return Arrays.equals(this.respFieldName, record.respFieldName);
    }

	public void setRevision(int revision) {
		this.revision = revision;
	}

	public void setRespFieldName(byte[] respFieldName) {
		this.respFieldName = respFieldName;
	}
	@Override
    public int hashCode() {
        // Combines the same four fields as equals with multiplier 31; for example, revision 2 with
        // every other field null goes 2, 62, 1922, then 59582.
        int result = revision;
        result = 31 * result + (this.tittle != null ? this.tittle.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(respFieldName);
        return result;
    }
	
}
