/*
 * Runs a Cipher's doFinal on the given bytes and returns an empty array instead of throwing when
 * any error occurs.
 */
package com.meltato.android.sdk.core;

import javax.crypto.Cipher;

public final class CipherHelper {
   public static final CipherHelper INSTANCE = new CipherHelper();

   private CipherHelper() {
   }

   public static final byte[] doFinal(Cipher cipher, byte[] data) {
      try {
         return cipher.doFinal(data);
      } catch (Throwable e) {
         return new byte[0];
      }
   }
}
