/*
 * Request body holding one time string that has no setter. Equality, hashing and toString depend
 * on that string alone.
 */
package com.lanvorio.lyriclines.models;

import kotlin.jvm.internal.Intrinsics;

public final class RequestMasterData {
   private String time;

   public RequestMasterData(String time) {
      this.time = time;
   }

   @Override
   public String toString() {
      return "RequestMasterData(time=" + this.time + ')';
   }

   @Override
   public int hashCode() {
      return this.time.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RequestMasterData)) {
         return false;
      } else {
         RequestMasterData data = (RequestMasterData)other;
         return Intrinsics.areEqual(this.time, data.time);
      }
   }
}
