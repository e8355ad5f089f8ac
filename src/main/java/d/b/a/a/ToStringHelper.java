/*
 * Collects static helpers that assemble strings from fixed pieces with StringBuilder or
 * concatenation, plus a few that log, compute numbers or wrap a call to another helper. Methods
 * taking a StringBuilder append to the caller's builder, so any text already in it appears in the
 * returned string. Capacity arguments only size the new builder and never limit its length.
 */
package d.b.a.a;

import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import d.e.b.b.e.a.sq;
import d.e.b.b.e.d.l0;

import java.lang.reflect.Type;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class ToStringHelper {
  public static String appendTwoStrings(StringBuilder sb,
      String a,
      String b) {
    // For a builder already holding "x", a "a" and b "b" return "xab" and leave the builder
    // holding it too.
    sb.append(a);
    sb.append(b);
    return sb.toString();
  }

  public static String concatInt(String prefix,
      int value) {
    // Java concatenation renders a null prefix as "null", so null and 5 give "null5".
    return prefix + value;
  }

  public static void appendWithLong(StringBuilder sb,
      String a,
      long timeout,
      String c) {
    // Returns nothing; the caller reads the result from the builder afterwards.
    sb.append(a);
    sb.append(timeout);
    sb.append(c);
  }

  public static String concatUri(String prefix,
      Uri uri) {
    return prefix + uri;
  }

  public static int scaleInt(int value,
      int numerator,
      int denominator,
      int offset) {
    // Multiplication happens before integer division, which truncates toward zero: 7, 3, 2, 1
    // gives 21 / 2 + 1 = 11. The product can overflow int.
    return value * numerator / denominator + offset;
  }

  public static int sumOfFour(int a,
      int b,
      int c,
      int d) {
    return a + b + c + d;
  }

  public static int hashTimes(String str,
      int base,
      int multiplier) {
    // Arithmetic wraps on int overflow, and a null str throws NullPointerException.
    return (str.hashCode() + base) * multiplier;
  }

  public static void logDebug(String message, int count,
      String tag) {
    // The tag is the last argument; count is appended after message with no separator.
    Log.d(tag, message + count);
  }

  public static String appendThreeStrings(StringBuilder sb,
      String a,
      String b,
      String c) {
    sb.append(a);
    sb.append(b);
    sb.append(c);
    return sb.toString();
  }

  public static String describeRecyclerView(RecyclerView recyclerView,
      StringBuilder sb) {
    // The view's toString output is appended after whatever the builder already holds.
    sb.append(recyclerView.toString());
    return sb.toString();
  }

  /**
   * sq.r1 runs before the lookup. index must be below the list size, or get throws
   * IndexOutOfBoundsException.
   */
  public static Object getFromList(l0 event, int size,
      List result,
      int index) {
    sq.r1(event.name(), size, result);
    return result.get(index);
  }

  public static RemoteException toRemoteException(String message,
      Throwable error) {
    // The exception is returned, not thrown, and carries no message, so the caller must throw it.
    sq.F3(message, error);
    return new RemoteException();
  }

  public static String appendIntAndString(StringBuilder sb,
      int value,
      String suffix) {
    sb.append(value);
    sb.append(suffix);
    return sb.toString();
  }

  public static String simpleNames(Class<?> type,
      StringBuilder sb,
      String suffix,
      String suffix2) {
    sb.append(type.getSimpleName());
    sb.append(suffix);
    // The simple name appears twice: String.class, an empty builder, " is " and "." give "String
    // is String.".
    sb.append(type.getSimpleName());
    sb.append(suffix2);
    return sb.toString();
  }

  public static String concatLong(String prefix,
      long timestamp) {
    return prefix + timestamp;
  }

  public static String appendPosition(XmlPullParser parser,
      StringBuilder sb,
      String suffix) {
    // The parser's position description comes first, then the suffix.
    sb.append(parser.getPositionDescription());
    sb.append(suffix);
    return sb.toString();
  }

  public static StringBuilder builderOfTriple(String prefix,
      String name,
      String suffix) {
    return new StringBuilder().append(prefix).append(name).append(suffix);
  }

  public static void appendAllStrings(StringBuilder sb,
      String a,
      String b,
      String c,
      String d) {
    sb.append(a);
    sb.append(b);
    sb.append(c);
    sb.append(d);
  }

  public static StringBuilder builderOf(String prefix) {
    return new StringBuilder().append(prefix);
  }

  public static String buildFourStrings(StringBuilder sb,
      String a,
      String b,
      String c,
      String d) {
    sb.append(a);
    sb.append(b);
    sb.append(c);
    sb.append(d);
    return sb.toString();
  }

  public static String buildString(int capacity,
      String prefix,
      int value) {
    // Prefix "n=" and value 3 give "n=3" whatever the capacity.
    return new StringBuilder(capacity) .append(prefix).append(value).toString();
  }

  public static float lerp(float amount,
      float start,
      float stop,
      float startStop) {
    // Computes (amount - start) * stop + startStop: 5, 2, 3, 1 gives (5 - 2) * 3 + 1 = 10.
    return (amount - start) * stop + startStop;
  }

  public static String buildStringWithInts(int capacity,
      String first,
      int count,
      String second,
      int secondCount) {
    // The four parts are joined with no separators: "w", 4, "h", 2 give "w4h2".
    return new StringBuilder  (capacity).append(first).append(count).append(second).append(secondCount).toString();
  }

  public static StringBuilder builderOfPair(String prefix,
      String suffix) {
    return new StringBuilder().append(prefix).append(suffix);
  }

  public static String concatThree(String prefix,
      String name,
      String suffix) {
    return prefix + name + suffix;
  }

  public static String buildStringWithLong(int capacity,
      String prefix,
      long value,
      String suffix) {
    return new StringBuilder  (capacity).append(prefix).append(value).append(suffix).toString();
  }

  public static String concatFragment(String prefix,
      Fragment fragment,
      String suffix) {
    return prefix + fragment + suffix;
  }

  public static String concatStrings(String prefix,
      String name) {
    return prefix + name;
  }

  public static StringBuilder builderWithLong(int capacity,
      String prefix,
      long value,
      String suffix) {
    // Returns the builder unfinished so callers can keep appending.
    return new StringBuilder  (capacity).append(prefix).append(value).append(suffix);
  }

  public static StringBuilder builderWithTwoInts(int capacity,
      String first,
      int count,
      String second,
      int secondCount) {
    return new StringBuilder  (capacity).append(first).append(count).append(second).append(secondCount);
  }

  public static d.e.b.b.c.a readBinderFromParcel(
      Parcel parcel) {
    d.e.b.b.c.a result = d.e.b.b.c.a.a_2.a2(parcel.readStrongBinder());
    // Recycling comes after the binder is read, and the caller must not use the parcel after this
    // call returns.
    parcel.recycle();
    return result;
  }

  public static StringBuilder builderWithIntAt(String prefix,
      int value,
      String suffix) {
    return new StringBuilder().append(prefix).append(value).append(suffix);
  }

  /**
   * The last argument is the log tag. The message is prefix followed by value.
   */
  public static void logWarning(int capacity,
      String prefix,
      int value,
      String tag) {
    Log.w(tag, new StringBuilder(capacity) .append(prefix).append(value).toString());
  }

  public static String concatIntBoth(String prefix,
      int value,
      String separator,
      int secondValue) {
    // For "(", 3, ",", 4 the result is "(3,4".
    return prefix + value + separator + secondValue;
  }

  public static String concatIntSuffix(String prefix,
      int value,
      String suffix) {
    return prefix + value + suffix;
  }

  public static String concatType(String prefix,
      Type type) {
    // A Type is rendered by its toString, so a class such as String gives "class
    // java.lang.String".
    return prefix + type;
  }
}
