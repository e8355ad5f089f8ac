/*
 * Request body holding one search query string. Equality and hashing use only the query, and a
 * null query hashes to 0.
 */
package com.lanvorio.lyriclines.models;

import kotlin.jvm.internal.Intrinsics;

public final class RequestSearch {
   private String query;

   public RequestSearch(String query) {
      this.query = query;
   }

   /**
    * The no-argument form starts with an empty query rather than null.
    */
   public RequestSearch() {
      this.query = "";
   }

   @Override
   public String toString() {
      return "RequestSearch(query=" + this.query + ')';
   }

   @Override
   public int hashCode() {
      String query = this.query;
      return query == null ? 0 : query.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RequestSearch)) {
         return false;
      } else {
         RequestSearch search = (RequestSearch)other;
         return Intrinsics.areEqual(this.query, search.query);
      }
   }
}
