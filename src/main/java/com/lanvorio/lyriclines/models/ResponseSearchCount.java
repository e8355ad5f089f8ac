/*
 * Response body with a status flag and an optional search count, parcelable so it can pass between
 * Android components. writeToParcel writes the status as 1 or 0, then a presence int, then the
 * count only when it is present. The Creator reads the same sequence back, so a null count comes
 * back as null.
 */
package com.lanvorio.lyriclines.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseSearchCount implements Parcelable {
   private final boolean status;
   /**
    * Null means absent, and both hashCode and writeToParcel check for it.
    */
   private final Integer search_count;
   public static final Creator<ResponseSearchCount> CREATOR = new Creator<ResponseSearchCount>() {
      // The constructor arguments are evaluated left to right, so the three reads happen in the
      // order writeToParcel wrote them.
      @Override
      public ResponseSearchCount createFromParcel(Parcel parcel) {
         // A leading int flags whether search_count is present
         return new ResponseSearchCount(parcel.readInt() != 0, parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
      }

      @Override
      public ResponseSearchCount[] newArray(int size) {
         return new ResponseSearchCount[size];
      }
   };

   public final boolean getStatus() {
      return this.status;
   }

   public ResponseSearchCount(boolean status, Integer search_count) {
      this.status = status;
      this.search_count = search_count;
   }

   public ResponseSearchCount() {
      // The no-argument form gives a present count of 0, not null, so it parcels as three ints.
      this(false, 0);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ResponseSearchCount)) {
         return false;
      } else {
         ResponseSearchCount count = (ResponseSearchCount)other;
         if (this.status != count.status) {
            return false;
         } else {
            return Intrinsics.areEqual(this.search_count, count.search_count);
         }
      }
   }

   @Override
   public int hashCode() {
      int result = this.status ? 1 : 0;
      Integer searchCount = this.search_count;
      return result * 31 + (searchCount == null ? 0 : searchCount.hashCode());
   }

   @Override
   public String toString() {
      return "ResponseSearchCount(status=" + this.status + ", search_count=" + this.search_count + ')';
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      // For example, status true with count 5 writes 1, 1, 5, while status false with no count
      // writes 0, 0.
      out.writeInt(this.status ? 1 : 0);
      Integer searchCount = this.search_count;
      if (searchCount == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeInt(searchCount);
      }
   }
}
