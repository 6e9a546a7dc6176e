/*
 * Describes a POST to the relative path actionloc that sends a Contact as the body and declares
 * Contact as the response type.
 */
package com.gardenor.wherechild.contact;

import com.gardenor.wherechild.contact.model.Contact;

/**
 * Request for the actionloc method.
 * 
 */
public class ActionLocRequest extends ContactEndpointRequest<Contact> {

	private static final String REST_PATH = "actionloc";

	protected ActionLocRequest(final ContactEndpoint client, final Contact content) {
		super (client, "POST", REST_PATH, content, Contact.class);
	}

	/**
	 * Casts the inherited result to ActionLocRequest so chained calls keep this type.
	 */
	@Override
	public ActionLocRequest c(final String parameterName, final Object value) {
		return (ActionLocRequest) super.c(parameterName, value);
	}

}
