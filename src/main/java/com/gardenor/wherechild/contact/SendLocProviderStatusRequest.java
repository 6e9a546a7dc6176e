/*
 * Describes a POST to the relative path sendLocProviderStatus with a Contact body and a Contact
 * response, taking no path values, unlike sendLoc.
 */
package com.gardenor.wherechild.contact;

import com.gardenor.wherechild.contact.model.Contact;

/**
 * Request for the sendLocProviderStatus method.
 * 
 */
public class SendLocProviderStatusRequest extends ContactEndpointRequest<Contact> {

	private static final String REST_PATH = "sendLocProviderStatus";

	protected SendLocProviderStatusRequest(final ContactEndpoint client, final Contact content) {
		super (client, "POST", REST_PATH, content, Contact.class);
	}

	/**
	 * The cast keeps this type for chained calls.
	 */
	@Override
	public SendLocProviderStatusRequest c(final String parameterName, final Object value) {
		return (SendLocProviderStatusRequest) super.c(parameterName, value);
	}

}
