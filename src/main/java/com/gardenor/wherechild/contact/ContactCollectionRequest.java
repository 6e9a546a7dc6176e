/*
 * Describes a GET to the relative path contactcollection with no body, whose response is read as a
 * ContactCollection.
 */
package com.gardenor.wherechild.contact;

import com.gardenor.wherechild.contact.model.ContactCollection;

/**
 * Request for the contactcollection method.
 * 
 */
public class ContactCollectionRequest extends ContactEndpointRequest<ContactCollection> {

	private static final String REST_PATH = "contactcollection";

	/**
	 * Content is null because this GET has nothing to send in the body.
	 */
	protected ContactCollectionRequest(final ContactEndpoint client) {
		super (client, "GET", REST_PATH, null, ContactCollection.class);
	}

	@Override
	public ContactCollectionRequest c(final String parameterName, final Object value) {
		return (ContactCollectionRequest) super.c(parameterName, value);
	}

}
