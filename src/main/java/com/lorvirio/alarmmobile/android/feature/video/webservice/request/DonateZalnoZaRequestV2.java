/*
 * Builds a session request for the DonateSavedClipsV2 action that carries event ids, a clip
 * quality value and comments, and turns the XML reply into DonateZalnoZaResponseV2 with
 * DonateZalnoZaResponseV2Parser.
 */
package com.lorvirio.alarmmobile.android.feature.video.webservice.request;

import com.lorvirio.alarmmobile.android.feature.video.businessobject.ClipQualityFeedbackEnum;
import com.lorvirio.alarmmobile.android.feature.video.webservice.parser.DonateZalnoZaResponseV2Parser;
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.response.DonateZalnoZaResponseV2;
import teldezo.request.BaseSessionRequest;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DonateZalnoZaRequestV2 extends BaseSessionRequest<DonateZalnoZaResponseV2>
{
	public DonateZalnoZaRequestV2(int requestId, Iterable<Long> eventIdList, ClipQualityFeedbackEnum clipQuality, String clipComments)
	{
		super(requestId);
		// All event ids go into a single EventIds parameter built by
		// BaseStringUtils.buildLongList.
		addParameter("EventIds", BaseStringUtils.buildLongList(eventIdList));
		// clipQuality is dereferenced here, so a null feedback value throws; its numeric value is
		// sent as text.
		addParameter("ClipQuality", String.valueOf(clipQuality.getValue()));
        addParameter("ClipComments", clipComments);
	}

	@Override
	protected DonateZalnoZaResponseV2 parseXml(XmlPullParser xml) throws XmlPullParserException, IOException
	{
		// A fresh parser is made for each reply.
		return new DonateZalnoZaResponseV2Parser().parse(xml);
	}


	@Override
	protected String getActionName()
	{
		return "DonateSavedClipsV2";
	}

}
