/*
 * Parcelable wrapper for one id string that can be passed between Android components. The id is
 * the only value written to and read from the Parcel, so writeToParcel and createFromParcel must
 * stay in step. Equality compares ids with null equal to null, and a null id hashes to 0.
 */
package com.lanvorio.lyriclines.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class RequestSearchCount implements Parcelable {
   private final String _id;
   public static final Creator<RequestSearchCount> CREATOR = new Creator<RequestSearchCount>() {
      @Override
      public RequestSearchCount createFromParcel(Parcel parcel) {
         return new RequestSearchCount(parcel.readString());
      }

      @Override
      public RequestSearchCount[] newArray(int size) {
         return new RequestSearchCount[size];
      }
   };

   public RequestSearchCount(String _id) {
      this._id = _id;
   }

   public RequestSearchCount() {
      // The no-argument form delegates with an empty id, not null.
      this("");
   }

   @Override
   public String toString() {
      return "RequestSearchCount(_id=" + this._id + ')';
   }

   @Override
   public int hashCode() {
      String id = this._id;
      return id == null ? 0 : id.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RequestSearchCount)) {
         return false;
      } else {
         RequestSearchCount count = (RequestSearchCount)other;
         return Intrinsics.areEqual(this._id, count._id);
      }
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeString(this._id);
   }
}
