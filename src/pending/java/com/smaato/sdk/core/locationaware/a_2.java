/*
 * Immutable TxtRecord value holding a data string and an int ttl, with equality and hashing based
 * on those two values.
 */
package com.smaato.sdk.core.locationaware;

public final class a_2 extends TxtRecord {

  public final String a;
  public final int b;

  public a_2(String data, int ttl) {
    // Null data is rejected up front, so data(), equals and hashCode can dereference a without
    // checks.
    if (data != null) {
      this.a = data;
      this.b = ttl;
    } else {
      throw new NullPointerException("Null data");
    }
  }

  @Override
  public final String data() {
    return a;
  }

  @Override
  public final int ttl() {
    return b;
  }

  @Override
  public final String toString() {
    return "TxtRecord{"
        + "data=" + a + ", "
        + "ttl=" + b
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any TxtRecord implementation through its accessors, not only against this
    // class.
    if (o instanceof TxtRecord) {
      TxtRecord that = (TxtRecord) o;
      return this.a.equals(that.data())
          && this.b == that.ttl();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Multiply-then-xor mixing in int arithmetic, with overflow wrapping. For data whose hash is 0
    // and ttl 5: h becomes 1000003, stays 1000003 after xor 0, is multiplied by 1000003 again,
    // then is xored with 5.
    int h = 1;
    h *= 1000003;
    h ^= a.hashCode();
    h *= 1000003;
    h ^= b;
    return h;
  }

}
