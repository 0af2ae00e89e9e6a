/*
 * Takes a PushTriggerSource at construction but, without val, keeps it in no property.
 */
package app.push

class PushTriggerHolder(pushTriggerFrom: PushTriggerSource)
