/*
 * Holds four mutable string values with plain getters and setters, and defines equality and
 * hashing over all four fields so instances compare by content.
 */
package app.apistatus;

import java.util.Objects;

public class ConfigValues {
    private String first;
    private String second;
    private String third;
    private String fourth;

    public String getThird() {
        return third;
    }

    public String getFourth() {
        return fourth;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    public void setThird(String third) {
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so a subclass instance never equals a
        // ConfigValues; each field is then compared null-safely with Objects.equals.
        if (o == null || getClass() != o.getClass()) return false;
        ConfigValues that = (ConfigValues) o;
        return Objects.equals(first, that.first) &&
                Objects.equals(second, that.second) &&
                Objects.equals(third, that.third) &&
                Objects.equals(fourth, that.fourth);
    }

    public void setFourth(String fourth) {
        this.fourth = fourth;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, counting a null field as 0;
        // e.g. all four null gives 0, which stays consistent with equals treating two nulls as
        // equal.
        int result = first != null ? first.hashCode() : 0;
        result = 31 * result + (second != null ? second.hashCode() : 0);
        result = 31 * result + (third != null ? third.hashCode() : 0);
        result = 31 * result + (fourth != null ? fourth.hashCode() : 0);
        return result;
    }
}
