/*
 * Base of the contact endpoint's requests. Its constructor hands client, method, URI template,
 * content and response class unchanged to the superclass.
 */
package com.gardenor.wherechild.contact;

/**
 * ContactEndpoint request.
 * 
 */
public abstract class ContactEndpointRequest<T> extends com.google.b.a.b.d.a.c<T> {

	public ContactEndpointRequest(final ContactEndpoint client, final String method, final String uriTemplate,
			final Object content, final Class<T> responseClass) {
		super (client, method, uriTemplate, content, responseClass);
	}

}
