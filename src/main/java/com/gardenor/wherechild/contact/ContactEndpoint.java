package com.gardenor.wherechild.contact;

import com.gardenor.wherechild.contact.model.Contact;
import com.google.b.a.f.ak;

/**
 * Client for the contactendpoint service (v1).
 */
public class ContactEndpoint extends com.google.b.a.b.d.a.a {

	// Fails early when the google-api-client in use is older than 1.15.
	static {
		ak.b (com.google.b.a.b.a_2.a == 1 && com.google.b.a.b.a_2.b >= 15, "You are currently running with version %s of google-api-client. " + "You need at least version 1.15 of google-api-client to run version " + "1.18.0-rc of the contactendpoint library.", com.google.b.a.b.a_2.d);
	}

	/**
	 * Package-private, so code outside this package must obtain instances through
	 * ContactEndpointBuilder.build().
	 */
	ContactEndpoint(final ContactEndpointBuilder builder) {
		super (builder);
	}

	/**
	 * Behaves exactly as the inherited method. Every request factory below passes its new request
	 * through it before returning.
	 */
	@Override
	protected void a(com.google.b.a.b.d.c<?> httpClientRequest) {
		super.a(httpClientRequest);
	}

	/**
	 * Create a request for the method "actionloc".
	 *
	 * @return the request
	 */
	public ActionLocRequest actionLoc(final Contact object) {
		// Every factory keeps the same order: construct the request, pass it to a(...), then
		// return it. New factories should keep that order.
		final ActionLocRequest result = new ActionLocRequest (this, object);
		a(result);
		return result;
	}

	/**
	 * Create a request for the method "contactcollection".
	 *
	 * @return the request
	 */
	public ContactCollectionRequest contactCollection() {
		final ContactCollectionRequest result = new ContactCollectionRequest (this);
		a(result);
		return result;
	}

	/**
	 * Create a request for the method "delContact".
	 *
	 * @return the request
	 */
	public DelContactRequest delContact(final Contact object) {
		final DelContactRequest result = new DelContactRequest (this, object);
		a(result);
		return result;
	}

	/**
	 * Create a request for the method "emailPromote".
	 *
	 * @return the request
	 */
	public EmailPromoteRequest emailPromote(final java.lang.String emailSubject, final java.lang.String emailText, final com.gardenor.wherechild.contact.model.Contact object) {
		// emailSubject and emailText are filled into the request path, not the body. Only the
		// Contact is sent as the body.
		final EmailPromoteRequest result = new EmailPromoteRequest (this, emailSubject, emailText, object);
		a(result);
		return result;
	}

	/**
	 * Create a request for the method "sendLoc".
	 *
	 * @return the request
	 */
	public SendLocRequest sendLoc(final Double lat, final Double lon, final Float accuracy, final Contact object) {
		// lat, lon and accuracy are filled into the URL path. The Contact travels as the body.
		final SendLocRequest result = new SendLocRequest (this, lat, lon, accuracy, object);
		a(result);
		return result;
	}

	/**
	 * Create a request for the method "sendLocProviderStatus".
	 *
	 * @return the request
	 */
	public SendLocProviderStatusRequest sendLocProviderStatus(final Contact object) {
		final SendLocProviderStatusRequest result = new SendLocProviderStatusRequest (this, object);
		a(result);
		return result;
	}

	/**
	 * Create a request for the method "shareApp".
	 *
	 * @return the request
	 */
	public ShareAppRequest shareApp() {
		final ShareAppRequest result = new ShareAppRequest (this);
		a(result);
		return result;
	}
}
