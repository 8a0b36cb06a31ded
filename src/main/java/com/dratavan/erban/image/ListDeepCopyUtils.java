/*
 * Deep-copies a list by serializing it to an in-memory byte array and reading it back, so nested
 * objects are cloned rather than shared.
 */
package com.dratavan.erban.image;

import com.dratavan.xchat_android_library.utils.log.LogUtils2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

/**
 * des: 数组深拷贝（通过序列化实现）
 */
public class ListDeepCopyUtils<T> {

    /**
     * 数组深度拷贝(拷贝序列化是深拷贝)
     */
    public static <T> List<T> deepCopy(List<T> srcList) {
        try {
            //将对象写到流里
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            // The list and every object reachable from it must be Serializable. Otherwise
            // writeObject throws NotSerializableException, which is an IOException, and the method
            // returns null.
            out.writeObject(srcList);
            //从流里读出来
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            // Unchecked cast; deserialization recreates the source's runtime list class, e.g. an
            // ArrayList comes back as an ArrayList.
            return (List<T>) in.readObject();
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils2.error("ArrayUtils", "deep copy io exception!");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            LogUtils2.error("ArrayUtils", "deep copy classNotFoundException!");
        }
        // Callers must handle null here. It is returned after an IO or class lookup failure, and
        // also when srcList itself is null.
        return null;
    }
}
