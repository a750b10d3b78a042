/*
 * Declares an annotation type with no elements; the SchemaEncoder static blocks pair its class
 * literal with EncodedFieldImpl values.
 */
package app.parcel;

public @interface EncodedField {
}
