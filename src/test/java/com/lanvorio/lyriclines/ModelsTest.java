/*
 * Robolectric tests of the Parcelable models and their default and masked constructors. roundTrip
 * writes a model into a Parcel and reads it back through its CREATOR, and the asserts rely on the
 * models' equals and toString.
 */
package com.lanvorio.lyriclines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanvorio.lyriclines.models.Person;
import com.lanvorio.lyriclines.models.RequestItems;
import com.lanvorio.lyriclines.models.RequestSearchCount;
import com.lanvorio.lyriclines.models.ResponseSearchCount;
import com.lanvorio.lyriclines.models.Song;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so it must be rewound to 0 before
        // reading or createFromParcel would read past it.
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void parcelsKeepEveryField() {
        Song song = new Song("s1", "Title", "Album", "Music", "Lyrics", "Singers", "2024", "s1.png", "English", "Malayalam");
        assertEquals(song, roundTrip(song, Song.CREATOR));
        Person person = new Person("p1", "p1.png", "Name");
        assertEquals(person, roundTrip(person, Person.CREATOR));
        assertEquals(new RequestSearchCount("s1"), roundTrip(new RequestSearchCount("s1"), RequestSearchCount.CREATOR));
        // A count of 0 and a null count must come back as different values, so the parcel has to
        // mark null apart from zero.
        ResponseSearchCount zero = new ResponseSearchCount(true, 0);
        ResponseSearchCount none = new ResponseSearchCount(true, null);
        assertEquals(zero, roundTrip(zero, ResponseSearchCount.CREATOR));
        assertEquals(none, roundTrip(none, ResponseSearchCount.CREATOR));
        assertNotEquals(zero, none);
    }

    @Test
    public void defaultsFollowTheirMasks() {
        // The no-arg constructors give empty strings, a size of 0, a type of songs and a status of
        // false, as these toString and equals results show.
        assertEquals("Person(_id=, imageUrl=, name=)", new Person().toString());
        assertEquals("RequestItems(size=0, type=songs, _id=, person_type=)", new RequestItems().toString());
        assertEquals(new ResponseSearchCount(false, 0), new ResponseSearchCount());
        assertEquals(new RequestSearchCount(""), new RequestSearchCount());
        // A cleared bit keeps the value passed.
        assertEquals(new Person("p1", "p1.png", "Name"), new Person("p1", "p1.png", "Name", 0));
        // With mask 0 the five-argument RequestItems keeps every value passed, unlike the defaults
        // above.
        assertEquals("RequestItems(size=5, type=singers, _id=p1, person_type=singers)", new RequestItems(5, "singers", "p1", "singers", 0).toString());
    }
}
