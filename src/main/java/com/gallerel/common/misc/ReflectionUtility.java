package com.gallerel.common.misc;

import java.lang.reflect.Field;

/**
 * This class contains utilities that are useful when using Java reflection.
 */

public abstract class ReflectionUtility {
  
  /**
   * Find the name of some declared field of the object's class whose value
   * equals the passed in object.
   */
  
  public static String get_name_for_value(Object obj) {
    if (obj == null)
      return "null value";
    // Only fields declared directly on the object's own class are searched, not inherited ones, so
    // a matching constant in a superclass gives "Unknown".
    Class cls = obj.getClass();
    Field[] fields = cls.getDeclaredFields();
    for (int i = 0; i < fields.length; ++i) {
      try {
        // Check if this field has the same value as obj
        Object retrieved_object = fields[i].get(obj);
        // Uses equals, not identity, so the first declared field holding an equal value wins even
        // if it is a different instance.
        if (retrieved_object != null && retrieved_object.equals(obj)) {
          return fields[i].getName();
        }
      } catch (IllegalAccessException iae) {
        iae.printStackTrace();
      }
    }
    return "Unknown";
  }
}
