/*
 * Holds the ten String fields of one song, set once in the constructor and read through getters,
 * and moves between Android components as a Parcelable. equals and hashCode cover all ten fields,
 * so two songs with the same _id but different lyrics are unequal, while toString prints only
 * three of them.
 */
package com.lanvorio.lyriclines.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One song as the API sends it. Parcel layout is the field order below, and createFromParcel must
 * read in that same order.
 */
public final class Song implements Parcelable {
   private final String _id;
   private final String title;
   private final String album;
   private final String music;
   private final String lyrics;
   private final String singers;
   private final String year;
   private final String image;
   private final String lyricsEnglish;
   private final String lyricsMalayalam;
   /**
    * Must stay public, static and named CREATOR for Parcel to rebuild a Song. Java evaluates
    * arguments left to right, so the ten readString calls fill the constructor's parameters in
    * order, matching the write order in writeToParcel.
    */
   public static final Creator<Song> CREATOR = new Creator<Song>() {
      @Override
      public Song createFromParcel(Parcel parcel) {
         return new Song(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
               parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
      }

      @Override
      public Song[] newArray(int size) {
         return new Song[size];
      }
   };

   /**
    * Any argument may be null: Parcel writes and reads null strings, and equals and hashCode go
    * through Objects, so null fields raise no NullPointerException.
    */
   public Song(String _id, String title, String album, String music, String lyrics, String singers, String year, String image,
         String lyricsEnglish, String lyricsMalayalam) {
      this._id = _id;
      this.title = title;
      this.album = album;
      this.music = music;
      this.lyrics = lyrics;
      this.singers = singers;
      this.year = year;
      this.image = image;
      this.lyricsEnglish = lyricsEnglish;
      this.lyricsMalayalam = lyricsMalayalam;
   }

   /**
    * Fills all ten fields with empty strings, so getters on such a song return "" and never null.
    */
   public Song() {
      this("", "", "", "", "", "", "", "", "", "");
   }

   public final String get_id() {
      return this._id;
   }

   public final String getTitle() {
      return this.title;
   }

   public final String getAlbum() {
      return this.album;
   }

   public final String getMusic() {
      return this.music;
   }

   public final String getLyrics() {
      return this.lyrics;
   }

   public final String getSingers() {
      return this.singers;
   }

   public final String getYear() {
      return this.year;
   }

   public final String getImage() {
      return this.image;
   }

   public final String getLyricsEnglish() {
      return this.lyricsEnglish;
   }

   public final String getLyricsMalayalam() {
      return this.lyricsMalayalam;
   }

   @Override
   public String toString() {
      // Lists only _id, title and album, so two unequal songs can print identically.
      return "Song(_id=" + this._id + ", title=" + this.title + ", album=" + this.album + ')';
   }

   @Override
   public int hashCode() {
      // Hashes the same ten fields that equals compares, which keeps equal songs at equal hash
      // codes.
      return Objects.hash(this._id, this.title, this.album, this.music, this.lyrics, this.singers, this.year, this.image,
            this.lyricsEnglish, this.lyricsMalayalam);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Song)) {
         return false;
      }
      Song song = (Song) other;
      return Objects.equals(this._id, song._id) && Objects.equals(this.title, song.title) && Objects.equals(this.album, song.album)
            && Objects.equals(this.music, song.music) && Objects.equals(this.lyrics, song.lyrics)
            && Objects.equals(this.singers, song.singers) && Objects.equals(this.year, song.year)
            && Objects.equals(this.image, song.image) && Objects.equals(this.lyricsEnglish, song.lyricsEnglish)
            && Objects.equals(this.lyricsMalayalam, song.lyricsMalayalam);
   }

   @Override
   public int describeContents() {
      // No field is a file descriptor, so no special content flags are reported.
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      // Each write must keep this position; inserting or moving a field here without the same
      // change in createFromParcel shifts every later value into the wrong field.
      out.writeString(this._id);
      out.writeString(this.title);
      out.writeString(this.album);
      out.writeString(this.music);
      out.writeString(this.lyrics);
      out.writeString(this.singers);
      out.writeString(this.year);
      out.writeString(this.image);
      out.writeString(this.lyricsEnglish);
      out.writeString(this.lyricsMalayalam);
   }
}
