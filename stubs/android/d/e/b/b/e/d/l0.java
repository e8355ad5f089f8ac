// Stand-in for the Google Mobile Ads SDK's internal event type that d.b.a.a.ToStringHelper reads by
// name (the SDK is not served).
package d.e.b.b.e.d;

public enum l0 {
}
