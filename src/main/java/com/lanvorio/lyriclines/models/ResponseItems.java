/*
 * Response body with a status flag and lists of songs and persons, all without setters and
 * starting as false and empty lists. The getters return the stored lists themselves, so a change
 * to a returned list changes this response.
 */
package com.lanvorio.lyriclines.models;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ResponseItems {
   private boolean status = false;
   private ArrayList<Song> songs = new ArrayList<>();
   private ArrayList<Person> persons = new ArrayList<>();

   public final boolean getStatus() {
      return this.status;
   }

   public final ArrayList<Song> getSongs() {
      return this.songs;
   }

   public final ArrayList<Person> getPersons() {
      return this.persons;
   }

   @Override
   public String toString() {
      return "ResponseItems(status=" + this.status + ", songs=" + this.songs + ", persons=" + this.persons + ')';
   }

   @Override
   public int hashCode() {
      // Starts at 1 for a true status and 0 for a false one, then folds in each list's hash, which
      // depends on every element's hashCode.
      int result = this.status ? 1 : 0;
      return (result * 31 + this.songs.hashCode()) * 31 + this.persons.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ResponseItems)) {
         return false;
      } else {
         ResponseItems items = (ResponseItems)other;
         if (this.status != items.status) {
            return false;
         } else if (!Intrinsics.areEqual(this.songs, items.songs)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.persons, items.persons);
         }
      }
   }
}
