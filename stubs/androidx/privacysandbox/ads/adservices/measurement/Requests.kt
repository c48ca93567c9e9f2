// Stand-ins for AndroidX privacy-sandbox WebSourceRegistrationRequest, WebTriggerRegistrationRequest
// and DeletionRequest.
package androidx.privacysandbox.ads.adservices.measurement

class WebSourceRegistrationRequest

class WebTriggerRegistrationRequest

class DeletionRequest
