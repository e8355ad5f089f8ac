/*
 * Response body with a status flag and five lists: songs, plus Person lists for lyricists,
 * musicians, singers and albums. Every list starts empty, there are no setters, and the getters
 * return the stored lists themselves. Equality checks status first and then each list in
 * declaration order, stopping at the first difference.
 */
package com.lanvorio.lyriclines.models;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ResponseMasterData {
   private boolean status = false;
   private ArrayList<Song> songs = new ArrayList<>();
   private ArrayList<Person> lyricists = new ArrayList<>();
   private ArrayList<Person> musicians = new ArrayList<>();
   private ArrayList<Person> singers = new ArrayList<>();
   private ArrayList<Person> albums = new ArrayList<>();

   public final boolean getStatus() {
      return this.status;
   }

   public final ArrayList<Song> getSongs() {
      return this.songs;
   }

   public final ArrayList<Person> getLyricists() {
      return this.lyricists;
   }

   public final ArrayList<Person> getMusicians() {
      return this.musicians;
   }

   public final ArrayList<Person> getSingers() {
      return this.singers;
   }

   public final ArrayList<Person> getAlbums() {
      return this.albums;
   }

   @Override
   public String toString() {
      return "ResponseMasterData(status=" + this.status + ", songs=" + this.songs + ", lyricists=" + this.lyricists + ", musicians=" + this.musicians + ", singers=" + this.singers + ", albums=" + this.albums + ')';
   }

   @Override
   public int hashCode() {
      // Folds the six fields in declaration order, multiplying by 31 at each step. With status
      // false and all lists empty, each list hashes to 1, so the result goes 1, 32, 993, 30784 and
      // ends at 954305.
      int result = this.status ? 1 : 0;
      result = result * 31 + this.songs.hashCode();
      result = result * 31 + this.lyricists.hashCode();
      result = result * 31 + this.musicians.hashCode();
      result = result * 31 + this.singers.hashCode();
      return result * 31 + this.albums.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ResponseMasterData)) {
         return false;
      } else {
         ResponseMasterData data = (ResponseMasterData)other;
         if (this.status != data.status) {
            return false;
         } else if (!Intrinsics.areEqual(this.songs, data.songs)) {
            return false;
         } else if (!Intrinsics.areEqual(this.lyricists, data.lyricists)) {
            return false;
         } else if (!Intrinsics.areEqual(this.musicians, data.musicians)) {
            return false;
         } else if (!Intrinsics.areEqual(this.singers, data.singers)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.albums, data.albums);
         }
      }
   }
}
