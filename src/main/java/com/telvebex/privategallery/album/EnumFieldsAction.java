/*
 * Collects a class's enum-constant fields as reflective Field objects and makes them accessible.
 * It is packaged as a PrivilegedAction so that callers can run it inside a privileged block.
 */
package com.telvebex.privategallery.album;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.security.PrivilegedAction;
import java.util.ArrayList;

public final class EnumFieldsAction implements PrivilegedAction {
    public final Class type;

    public EnumFieldsAction(Class type) {
        this.type = type;
    }

    @Override
    public final Object run() {
        Field[] declaredFields = this.type.getDeclaredFields();
        ArrayList fields = new ArrayList(declaredFields.length);
        for (Field field : declaredFields) {
            // Ordinary static and instance fields are skipped, so a class with no enum constants
            // yields an empty array.
            if (field.isEnumConstant()) {
                fields.add(field);
            }
        }
        Object[] array = fields.toArray(new Field[0]);
        Field[] enumFields = (Field[]) array;
        // A bulk setAccessible call can throw SecurityException or InaccessibleObjectException
        // when the class's module does not open it.
        AccessibleObject.setAccessible(enumFields, true);
        return enumFields;
    }
}
