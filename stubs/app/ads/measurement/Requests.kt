// Stand-ins for AndroidX privacy-sandbox WebSourceRegistrationRequest, WebTriggerRegistrationRequest
// and DeletionRequest.
package app.ads.measurement

class WebSourceRequest

class WebTriggerRequest

class DeletionRequestData
