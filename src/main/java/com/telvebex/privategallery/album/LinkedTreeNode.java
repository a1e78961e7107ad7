/*
 * Map entry that is also a node in two structures: tree links through parent, left and right, and
 * a circular doubly linked list through next and prev. A header built by the one-argument
 * constructor has a null key and points to itself, forming an empty ring; the other constructor
 * splices a new node into that ring. equals and hashCode follow the Map.Entry rules on key and
 * value, and setValue refuses null unless the node allows null values.
 */
package com.telvebex.privategallery.album;

import java.util.Map;

public final class LinkedTreeNode implements Map.Entry {
   public LinkedTreeNode parent;
   public LinkedTreeNode left;
   public LinkedTreeNode right;
   public LinkedTreeNode next;
   public LinkedTreeNode prev;
   public final boolean allowsNullValue;
   public final Object key;
   public Object value;
   /**
    * New entry nodes start at height 1; the header keeps the default 0.
    */
   public int height;

   /**
    * Header node: linking prev and next to itself makes a one-node ring whose key is null.
    */
   public LinkedTreeNode(boolean allowsNullValue) {
      this.key = null;
      this.allowsNullValue = allowsNullValue;
      this.prev = this;
      this.next = this;
   }

   /**
    * prev and next must be neighbours in the ring; for example, with a lone header H, passing H as
    * both makes H.next and H.prev point to the new node, giving the ring H to node to H.
    */
   public LinkedTreeNode(boolean allowsNullValue, LinkedTreeNode parent, Object key, LinkedTreeNode next, LinkedTreeNode prev) {
      this.parent = parent;
      this.key = key;
      this.allowsNullValue = allowsNullValue;
      this.height = 1;
      this.next = next;
      this.prev = prev;
      prev.next = this;
      next.prev = this;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      // Anything that is not a Map.Entry, null included, is never equal; a null key or value
      // matches only a null on the other side.
      if (other instanceof Map.Entry) {
         Map.Entry entry = (Map.Entry)other;
         label54: {
            Object field = this.key;
            if (field == null) {
               if (entry.getKey() != null) {
                  break label54;
               }
            } else if (!field.equals(entry.getKey())) {
               break label54;
            }

            field = this.value;
            if (field == null) {
               if (entry.getValue() != null) {
                  break label54;
               }
            } else if (!field.equals(entry.getValue())) {
               break label54;
            }

            result = true;
            return result;
         }
      }

      result = false;
      return result;
   }

   @Override
   public final Object getKey() {
      return this.key;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   @Override
   public final int hashCode() {
      Object field = this.key;
      int valueHash = 0;
      int keyHash;
      if (field == null) {
         keyHash = 0;
      } else {
         keyHash = field.hashCode();
      }

      field = this.value;
      if (field != null) {
         valueHash = field.hashCode();
      }

      // A null key or value adds 0, so the hash equals the entry's hash under the Map.Entry rules;
      // key "a" (hash 97) with a null value gives 97.
      return keyHash ^ valueHash;
   }

   @Override
   public final Object setValue(Object newValue) {
      // When allowsNullValue is false, a null value throws and the old value is kept; otherwise
      // the previous value is returned.
      if (newValue == null && !this.allowsNullValue) {
         throw new NullPointerException("value == null");
      } else {
         Object oldValue = this.value;
         this.value = newValue;
         return oldValue;
      }
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.key);
      builder.append("=");
      builder.append(this.value);
      return builder.toString();
   }
}
