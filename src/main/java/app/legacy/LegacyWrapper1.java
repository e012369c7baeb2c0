/*
 * A deprecated, empty subclass that behaves exactly like primary.PrimaryBase.
 */
package app.legacy;

@Deprecated
public class LegacyWrapper1 extends primary.PrimaryBase {
}
