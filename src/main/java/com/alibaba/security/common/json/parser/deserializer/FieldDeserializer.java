/*
 * Base for per-field deserializers: it holds the owning class and field metadata, precomputes a
 * sorted hash table for enum-typed fields, and stores parsed values into an object either directly
 * through a Field or through a Method. Subclasses implement parseField to read a value from the
 * parser, and can use the setters here to write it. setFieldValue merges into an existing map or
 * collection rather than replacing it when the field is flagged as a collection.
 */
package com.alibaba.security.common.json.parser.deserializer;

import com.alibaba.security.common.json.RPJSONException;
import com.alibaba.security.common.json.util.FieldInfo;
import com.alibaba.security.common.json.parser.JsonParser;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public abstract class FieldDeserializer {

    public final Class<?>       objectClass;
    public final FieldInfo      fieldInfo;
    /**
     * Sorted hashes of the enum constant names, where enumValues[i] is the constant whose name
     * hashes to enumHashes[i]. Both stay null for non-enum fields.
     */
    protected long[]            enumHashes;
    protected Enum[]            enumValues;

    public FieldDeserializer(Class<?> clazz, FieldInfo fieldInfo, int fieldIndex){
        objectClass = clazz;
        this.fieldInfo = fieldInfo;
        // A null fieldInfo leaves the enum tables null, so findEnumByHash returns null.
        if (fieldInfo == null) {
            return;
        }

        Class<?> fieldClass = fieldInfo.fieldClass;
        if (fieldClass.isEnum()) {
            Enum[] enums = ((Class<Enum>) fieldClass).getEnumConstants();
            long[] hashes = new long[enums.length];
            enumHashes = new long[enums.length];
            for (int i = 0; i < enums.length; ++i) {
                String name = enums[i].name();
                // The hash starts from a fixed seed, XORs each char in, then multiplies by a fixed
                // constant, wrapping in 64 bits. Lookups must hash names the same way to match.
                long hash = 0xcbf29ce484222325L;
                for (int j = 0; j < name.length(); ++j) {
                    char ch = name.charAt(j);
                    hash ^= ch;
                    hash *= 0x100000001b3L;
                }
                hashes[i] = hash;
                enumHashes[i] = hash;
            }
            // binarySearch in findEnumByHash requires this sort. The separate hashes array keeps
            // declaration order so each sorted hash can be mapped back to its constant below.
            Arrays.sort(enumHashes);
            enumValues = new Enum[enums.length];
            // This realigns the constants with the sorted hashes. For example, if B's hash is
            // lower than A's, enumHashes becomes [hash(B), hash(A)] and enumValues becomes [B, A].
            // The search is quadratic in the number of constants.
            for (int i = 0; i < enumHashes.length; ++i) {
                for (int j = 0; j < hashes.length; ++j) {
                    if (enumHashes[i] == hashes[j]) {
                        enumValues[i] = enums[j];
                        break;
                    }
                }
            }
        }
    }

    public Enum findEnumByHash(long hash) {
        if (enumValues == null) {
            return null;
        }

        // binarySearch returns a negative insertion point when the hash is absent, so an unknown
        // name yields null.
        int index = Arrays.binarySearch(enumHashes, hash);
        if (index < 0) {
            return null;
        }

        return enumValues[index];
    }

    /**
     * The typed setters write through the Field and never the Method, so they need
     * fieldInfo.field. Reflection rejects a value the field's type cannot hold.
     */
    public void setDoubleValue(Object object, double value) throws IllegalAccessException {
        FieldInfo fieldInfo = this.fieldInfo;

        fieldInfo.field.setDouble(object, value);
    }

    public void setFloatValue(Object object, float value) throws IllegalAccessException {
        FieldInfo fieldInfo = this.fieldInfo;

        fieldInfo.field.setFloat(object, value);
    }

    public void setIntValue(Object object, int value) throws IllegalAccessException {
        FieldInfo fieldInfo = this.fieldInfo;

        fieldInfo.field.setInt(object, value);
    }

    public void setLongValue(Object object, long value) throws IllegalAccessException {
        FieldInfo fieldInfo = this.fieldInfo;

        fieldInfo.field.setLong(object, value);
    }

    public void setFieldValue(Object object, Object value) {
        // Null cannot go into a primitive, so the field keeps its current value.
        if (value == null && fieldInfo.fieldClass.isPrimitive()) {
            return;
        }

        FieldInfo fieldInfo = this.fieldInfo;
        Field field = fieldInfo.field;
        Method method = fieldInfo.method;
        try {
        	if(fieldInfo.isField){
            	// For collection fields, the current instance is read and the parsed contents are
            	// merged into it with putAll or addAll. If that instance is null, nothing is
            	// stored.
            	if(fieldInfo.isCollection){
                	if(Map.class.isAssignableFrom(fieldInfo.fieldClass)){
                		Map map=(Map)field.get(object);
                		if(map!=null)
                			map.putAll((Map)value);
                	}else{
                		Collection coll=(Collection)field.get(object);
                		if(coll!=null)
                			coll.addAll((Collection)value);
                	}
            	}else
            		field.set(object, value);
                
            } else {
            	// This is the same merge, but the current instance comes from invoking the method
            	// with no arguments, while the non-collection branch invokes it with the value.
            	if(fieldInfo.isCollection){
                	if(Map.class.isAssignableFrom(fieldInfo.fieldClass)){
                		Map map=(Map)method.invoke(object);
                		if(map!=null)
                			map.putAll((Map)value);
                	}else{
                		Collection coll=(Collection)method.invoke(object);
                		if(coll!=null)
                			coll.addAll((Collection)value);
                	}
            	}else
            		method.invoke(object, value);
            }
        } catch (Exception e) {
            // Reflection and cast failures are rethrown with the field name attached.
            throw new RPJSONException("set property error, " + this.fieldInfo.name, e);
        }
    }

    /**
     * Implementations read this field's value from the parser, and the setters above are available
     * to store it into object.
     */
    public abstract void parseField(JsonParser parser //
                                    , Object object //
                                    , Type objectType //
                                    , Map<String, Object> fieldValues //
    );
}
