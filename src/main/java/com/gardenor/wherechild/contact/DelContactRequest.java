/*
 * Describes a POST to the relative path delContact that sends a Contact body and reads the reply
 * as a Contact.
 */
package com.gardenor.wherechild.contact;

import com.gardenor.wherechild.contact.model.Contact;

/**
 * Request for the delContact method.
 * 
 */
public class DelContactRequest extends ContactEndpointRequest<Contact> {

	private static final String REST_PATH = "delContact";

	protected DelContactRequest(final ContactEndpoint client, final Contact content) {
		super (client, "POST", REST_PATH, content, Contact.class);
	}

	/**
	 * The cast keeps the subclass type for chained parameter calls.
	 */
	@Override
	public DelContactRequest c(final String parameterName, final Object value) {
		return (DelContactRequest) super.c(parameterName, value);
	}

}
