/*
 * Holds an id, an image URL and a name for one entry, and lets it pass between Android components
 * as a Parcel. Equality compares all three fields, with null equal to null.
 */
package com.lanvorio.lyriclines.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Person implements Parcelable {
   private final String _id;
   private final String imageUrl;
   private final String name;
   public static final Creator<Person> CREATOR = new Creator<Person>() {
      @Override
      public Person createFromParcel(Parcel parcel) {
         // Reads back in the order writeToParcel wrote: _id, imageUrl, name. Arguments are
         // evaluated left to right, so the reads follow that order.
         return new Person(parcel.readString(), parcel.readString(), parcel.readString());
      }

      @Override
      public Person[] newArray(int size) {
         return new Person[size];
      }
   };

   public final String getImageUrl() {
      return this.imageUrl;
   }

   public final String getName() {
      return this.name;
   }

   public final String get_id() {
      return this._id;
   }

   public Person(String _id, String imageUrl, String name) {
      this._id = _id;
      this.imageUrl = imageUrl;
      this.name = name;
   }

   // Each set bit of mask gives that field an empty string; the other fields keep the value passed
   public Person(String _id, String imageUrl, String name, int mask) {
      this._id = (mask & 1) != 0 ? "" : _id;
      this.imageUrl = (mask & 2) != 0 ? "" : imageUrl;
      this.name = (mask & 4) != 0 ? "" : name;
   }

   public Person() {
      // Mask 7 sets bits 1, 2 and 4, so all three fields become empty strings and the null
      // arguments are ignored.
      this(null, null, null, 7);
   }

   @Override
   public String toString() {
      return "Person(_id=" + this._id + ", imageUrl=" + this.imageUrl + ", name=" + this.name + ')';
   }

   @Override
   public int hashCode() {
      // Folds the fields as (id*31 + url)*31 + name. Only imageUrl is checked for null, and a null
      // imageUrl contributes 0.
      int result = this._id.hashCode();
      String url = this.imageUrl;
      return (result * 31 + (url == null ? 0 : url.hashCode())) * 31 + this.name.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Person)) {
         return false;
      } else {
         Person person = (Person)other;
         if (!Intrinsics.areEqual(this._id, person._id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.imageUrl, person.imageUrl)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.name, person.name);
         }
      }
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeString(this._id);
      out.writeString(this.imageUrl);
      out.writeString(this.name);
   }
}
