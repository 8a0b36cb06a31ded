/*
 * Computes MD5 digests of strings, byte arrays and whole files, and returns them as lowercase
 * hexadecimal text. Each entry point feeds its data into a new MessageDigest. The 16-byte digest
 * goes to bytesToHex, which writes each byte as two digits for 32 characters in all. Null or
 * missing input gives null, and so does an unavailable MD5 algorithm.
 */
package com.dratavan.xchat_android_library.utils.crypto;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {


    private static String bytesToHex(byte[] input) {
        if (input == null) {
            return null;
        } else {
            return bytesToHexRange(input, 0, input.length);
        }
    }


    /**
     * Returns null for a null array or a negative offset or count. The range is not checked
     * against the array length, so an offset plus count past the end throws.
     */
    private static String bytesToHexRange(byte[] input, int offset, int count) {
        if (input != null && offset >= 0 && count >= 0) {
            StringBuilder sb = new StringBuilder(count * 2);

            for (int i = offset; i < offset + count; ++i) {
                // Masking with 255 maps the signed byte into 0..255, so byte -1 gives "ff" instead
                // of a negative value.
                String hex = Integer.toHexString(input[i] & 255);

                // Single-digit values get a leading zero: 10 gives "a", which becomes "0a", so
                // every byte takes exactly two characters.
                if (hex.length() == 1) {
                    hex = "0" + hex;
                }

                sb.append(hex);
            }

            return sb.toString();
        } else {
            return null;
        }
    }

    public static String md5File(File file) throws IOException {
        if (file == null || !file.exists())
            return null;

        FileInputStream fileInputStream = new FileInputStream(file);

        try {
            FileChannel fileChannel = fileInputStream.getChannel();
            // The whole file is memory-mapped read-only and digested in one update, so an empty
            // file yields the MD5 of no bytes. I/O failures propagate to the caller.
            MappedByteBuffer mappedByteBuffer = fileChannel.map(FileChannel.MapMode.READ_ONLY,
                    0, file.length());
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(mappedByteBuffer);
            String md5 = bytesToHex(messageDigest.digest());

            return md5;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed here on success and on failure alike.
            fileInputStream.close();
        }

        return null;
    }

    public static String md5String(String str) {
        if (str == null) {
            return null;
        }

        // getBytes uses the platform default charset, so non-ASCII text can hash differently on
        // platforms with different defaults.
        return md5Bytes(str.getBytes());
    }

    public static String md5Bytes(byte[] bytes) {
        if (bytes == null)
            return null;

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(bytes);
            String md5 = bytesToHex(messageDigest.digest());

            return md5;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return null;
    }
}
