/*
 * Describes a POST whose path template embeds lat, lon and accuracy, with a Contact body and a
 * Contact response. The three values are held in fields named like the template's placeholders.
 */
package com.gardenor.wherechild.contact;

import com.gardenor.wherechild.contact.model.Contact;
import com.google.b.a.f.ac;
import com.google.b.a.f.ak;

/**
 * Request for the sendLoc method.
 * 
 */
public class SendLocRequest extends ContactEndpointRequest<Contact> {

	private static final String REST_PATH = "sendLoc/{lat}/{lon}/{accuracy}";

	@ac 
	private Double lat;

	@ac 
	private Double lon;

	@ac 
	private Float accuracy;

	protected SendLocRequest(final ContactEndpoint client, final Double lat, final Double lon, 
			final Float accuracy, final Contact content) {
		super (client, "POST", REST_PATH, content, Contact.class);
		// Each of the three boxed values passes through ak.a with its own required-parameter
		// message, in the template's order.
		this.lat = ak.a(lat, "Required parameter lat must be specified.");
		this.lon = ak.a(lon, "Required parameter lon must be specified.");
		this.accuracy = ak.a(accuracy, "Required parameter accuracy must be specified.");
	}

	@Override
	public SendLocRequest c(final String parameterName, final Object value) {
		return (SendLocRequest) super.c(parameterName, value);
	}

}
