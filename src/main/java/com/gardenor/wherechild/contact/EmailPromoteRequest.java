/*
 * Describes a POST whose path template carries emailSubject and emailText segments, sending a
 * Contact body and reading a Contact reply. Both strings are stored in fields named after the
 * template's placeholders.
 */
package com.gardenor.wherechild.contact;

import com.gardenor.wherechild.contact.model.Contact;
import com.google.b.a.f.ac;
import com.google.b.a.f.ak;

/**
 * Request for the emailPromote method.
 * 
 */
public class EmailPromoteRequest extends ContactEndpointRequest<Contact> {

	private static final String REST_PATH = "emailPromote/{emailSubject}/{emailText}";

	@ac 
	private String emailSubject;

	@ac 
	private String emailText;

	protected EmailPromoteRequest(final ContactEndpoint client, final java.lang.String emailSubject, final java.lang.String emailText, 
			final com.gardenor.wherechild.contact.model.Contact content) {
		super (client, "POST", REST_PATH, content, Contact.class);
		// Each argument goes through ak.a with its own required-parameter message before it is
		// stored, subject first and then text.
		this.emailSubject = ak.a(emailSubject, "Required parameter emailSubject must be specified.");
		this.emailText = ak.a(emailText, "Required parameter emailText must be specified.");
	}

	@Override
	public EmailPromoteRequest c(final String parameterName, final Object value) {
		return (EmailPromoteRequest) super.c(parameterName, value);
	}

}
