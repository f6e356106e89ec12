/*
 * Turns an ad log payload into upload bytes in two steps, deflate compression and then AES
 * encryption, with a key derived from a numeric secret.
 */
package com.melvabex.tracker.ext.ad;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.zip.DeflaterOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Packs an ad log upload: deflated, then AES-encrypted with a key made from the secret. */
public class ProtoUtils {
    public static byte[] zipAndEncrypt(byte[] data, double secretKey) throws IOException, GeneralSecurityException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DeflaterOutputStream zip = new DeflaterOutputStream(out);
        zip.write(data);
        // Closing finishes the deflate stream, so all of the compressed bytes are in out before
        // they are read.
        zip.close();
        // The key is the 16-byte MD5 of the double's decimal text, e.g. 3.0 hashes "3.0", which
        // gives an AES-128 key. The reader must derive the key from the same text.
        byte[] key = MessageDigest.getInstance("MD5").digest(String.valueOf(secretKey).getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return cipher.doFinal(out.toByteArray());
    }
}
