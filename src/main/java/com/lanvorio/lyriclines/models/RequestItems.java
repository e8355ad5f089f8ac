/*
 * Mutable request body that says how many items of which kind to fetch, optionally for one id and
 * person type. Setters change fields after construction, and equality and hashing cover all four
 * fields.
 */
package com.lanvorio.lyriclines.models;

import kotlin.jvm.internal.Intrinsics;

public final class RequestItems {
   private int size;
   private String type;
   private String _id;
   private String person_type;

   public final void setSize(int size) {
      this.size = size;
   }

   public final void setType(String type) {
      this.type = type;
   }

   public final void set_id(String _id) {
      this._id = _id;
   }

   public final void setPerson_type(String person_type) {
      this.person_type = person_type;
   }

   // Each set bit of mask applies that field's default; fields without their bit keep the value passed
   public RequestItems(int size, String type, String _id, String person_type, int mask) {
      if ((mask & 1) != 0) {
         size = 0;
      }

      this.size = size;
      // Bit 2 forces the default: mask 2 with type "x" still stores "songs".
      this.type = (mask & 2) != 0 ? "songs" : type;
      this._id = (mask & 4) != 0 ? "" : _id;
      this.person_type = (mask & 8) != 0 ? "" : person_type;
   }

   public RequestItems() {
      // Mask 15 sets all four bits, giving size 0, type "songs", and an empty _id and person_type.
      this(0, null, null, null, 15);
   }

   @Override
   public String toString() {
      return "RequestItems(size=" + this.size + ", type=" + this.type + ", _id=" + this._id + ", person_type=" + this.person_type + ')';
   }

   @Override
   public int hashCode() {
      // Folds the hashes in field order (size, type, _id, person_type), multiplying by 31 at each
      // step.
      int result = this.size * 31 + this.type.hashCode();
      return (result * 31 + this._id.hashCode()) * 31 + this.person_type.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RequestItems)) {
         return false;
      } else {
         RequestItems items = (RequestItems)other;
         if (this.size != items.size) {
            return false;
         } else if (!Intrinsics.areEqual(this.type, items.type)) {
            return false;
         } else if (!Intrinsics.areEqual(this._id, items._id)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.person_type, items.person_type);
         }
      }
   }
}
