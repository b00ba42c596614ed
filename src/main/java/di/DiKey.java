/*
 * Value key pairing an optional name with a class, so equal pairs match in hash-based lookups.
 */
package di;

public final class DiKey {

    public final String name;
    public final Class clazz;

    public DiKey(String name, Class clazz) {
        this.name = name;
        this.clazz = clazz;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DiKey diKey = (DiKey) o;

        // A null name equals only another null name; clazz is dereferenced directly, so it must
        // not be null.
        if (name != null ? !name.equals(diKey.name) : diKey.name != null) return false;
        return clazz.equals(diKey.clazz);
    }

    @Override
    public int hashCode() {
        // A null name hashes as 0, which keeps hashCode consistent with the null handling in
        // equals.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + clazz.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DiKey{" +
                "name='" + name + '\'' +
                ", clazz=" + clazz +
                '}';
    }
}
