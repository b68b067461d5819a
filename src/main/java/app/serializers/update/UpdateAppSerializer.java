/*
 * Converts UpdateApp objects to and from a kotlinx.serialization structure of eight elements: a
 * list of release-note strings, followed by strings and integers for version, force, time, url and
 * app version data. The static block at the end builds the shared descriptor, and its element
 * order fixes the indices 0 to 7 that childSerializers, deserialize and serialize rely on.
 * deserialize collects the elements into locals and passes a bit mask of the ones it read to the
 * UpdateApp constructor. serialize always writes releaseNotes, and writes each other element only
 * when the condition in front of it holds.
 */
package app.serializers.update;

import com.welvania.iptv.api.models.update.UpdateApp;

import g1.b.l.q.n;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class UpdateAppSerializer implements GeneratedSerializer
{
	public static final UpdateAppSerializer INSTANCE = new UpdateAppSerializer();
	public static final SerialDescriptor DESCRIPTOR;
	//update model
	public static String serialClassName()
	{
		return "com.welvania.iptv.api.models.update.UpdateApp";
	}

	/**
	 * serialize compares appVersion with this value; when they are equal, the element is left out
	 * of the output unless the left-hand check of its condition is true.
	 */
	public static String defaultAppVersion()
	{
		return "2.0.11";
	}

	public static String encoderName()
	{
		return "encoder";
	}

	public static String valueName()
	{
		return "value";
	}

	public static String selfName()
	{
		return "self";
	}

	public static String outputName()
	{
		return "output";
	}

	public static String serialDescName()
	{
		return "serialDesc";
	}

	public static String decoderName()
	{
		return "decoder";
	}

	public static String releaseNotesName()
	{
		return "releaseNotes";
	}

	public static String latestVersionName()
	{
		return "latestVersion";
	}

	public static String latestVersionCodeName()
	{
		return "latestVersionCode";
	}

	public static String forceName()
	{
		return "force";
	}

	public static String timeName()
	{
		return "time";
	}

	public static String urlName()
	{
		return "url";
	}

	public static String appVersionName()
	{
		return "appVersion";
	}

	public static String appVersionCodeName()
	{
		return "appVersionCode";
	}

	@Override
	public SerialDescriptor getDescriptor()
	{
		return DESCRIPTOR;
	}

	@Override
	public KSerializer<?>[] childSerializers()
	{
		// The eight entries follow descriptor index order, and releaseNotes uses an
		// ArrayListSerializer of strings, which matches the List cast in deserialize.
		KSerializer[] serializers = new KSerializer[8];
		StringSerializer stringSerializer = StringSerializer.INSTANCE;
		serializers[0] = f1.n.q.a.e1.m.s1.a.B0(new ArrayListSerializer<>(stringSerializer));
		serializers[1] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
		IntSerializer intSerializer = IntSerializer.INSTANCE;
		serializers[2] = f1.n.q.a.e1.m.s1.a.B0(intSerializer);
		serializers[3] = f1.n.q.a.e1.m.s1.a.B0(intSerializer);
		serializers[4] = f1.n.q.a.e1.m.s1.a.B0(intSerializer);
		serializers[5] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
		serializers[6] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
		serializers[7] = f1.n.q.a.e1.m.s1.a.B0(intSerializer);
		return serializers;
	}

	@Override
	public KSerializer<?>[] typeParametersSerializers()
	{
		return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
	}

	@Override
	public Object deserialize(Decoder decoder)
	{
		Intrinsics.checkNotNullParameter(decoder, decoderName());
		SerialDescriptor descriptor = DESCRIPTOR;
		CompositeDecoder input = decoder.beginStructure(descriptor);
		// With sequential decoding, all eight elements are read in index order and the loop below
		// is skipped.
		boolean sequential = input.decodeSequentially();
		Object appVersionCode = null;
		Object releaseNotes;
		Object latestVersionCode;
		Object force;
		Object time;
		Object url;
		Object appVersion;
		Object latestVersion;
		// bit mask of the elements that were read
		int seenFields;
		if(sequential)
		{
			StringSerializer stringSerializer = StringSerializer.INSTANCE;
			releaseNotes = input.decodeNullableSerializableElement(descriptor, 0, new ArrayListSerializer<>(stringSerializer), null);
			latestVersion = input.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null);
			IntSerializer intSerializer = IntSerializer.INSTANCE;
			latestVersionCode = input.decodeNullableSerializableElement(descriptor, 2, intSerializer, null);
			force = input.decodeNullableSerializableElement(descriptor, 3, intSerializer, null);
			time = input.decodeNullableSerializableElement(descriptor, 4, intSerializer, null);
			url = input.decodeNullableSerializableElement(descriptor, 5, stringSerializer, null);
			appVersion = input.decodeNullableSerializableElement(descriptor, 6, stringSerializer, null);
			appVersionCode = input.decodeNullableSerializableElement(descriptor, 7, intSerializer, null);
			// All eight bits are set: 0xFF = 255.
			seenFields = 255;
		}
		else
		{
			url = null;
			appVersion = null;
			latestVersion = null;
			latestVersionCode = null;
			force = null;
			releaseNotes = null;
			boolean reading = true;
			seenFields = 0;
			time = null;
			while(reading)
			{
				// -1 ends the loop, indices 0 to 7 each decode one element and set its bit, and
				// any other index throws UnknownFieldException. For example, input with only
				// releaseNotes and url gives 1 | 0x20 = 0x21 = 33.
				int index = input.decodeElementIndex(descriptor);
				switch(index)
				{
					case -1:
						reading = false;
						continue;
					case 0:
						// A new ArrayListSerializer is built each time this key appears, and the
						// earlier list is passed as the previous value if the key repeats.
						releaseNotes = input.decodeNullableSerializableElement(descriptor, 0, new ArrayListSerializer<>(StringSerializer.INSTANCE), releaseNotes);
						seenFields |= 1;
						continue;
					case 1:
						latestVersion = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, latestVersion);
						seenFields |= 2;
						continue;
					case 2:
						latestVersionCode = input.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, latestVersionCode);
						seenFields |= 4;
						continue;
					case 3:
						force = input.decodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, force);
						seenFields |= 0x8;
						continue;
					case 4:
						time = input.decodeNullableSerializableElement(descriptor, 4, IntSerializer.INSTANCE, time);
						seenFields |= 0x10;
						continue;
					case 5:
						url = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, url);
						seenFields |= 0x20;
						continue;
					case 6:
						appVersion = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, appVersion);
						seenFields |= 0x40;
						continue;
					case 7:
						appVersionCode = input.decodeNullableSerializableElement(descriptor, 7, IntSerializer.INSTANCE, appVersionCode);
						seenFields |= 0x80;
						continue;
					default:
						throw new UnknownFieldException(index);
				}
			}
		}

		// The structure is closed before the object is built, and the casts below need each local
		// to hold the type that its element's serializer produced.
		input.endStructure(descriptor);
		return new UpdateApp(seenFields, (List)releaseNotes, (String)latestVersion, (Integer)latestVersionCode, (Integer)force, (Integer)time, (String)url, (String)appVersion, (Integer)appVersionCode);
	}

	@Override
	public void serialize(Encoder encoder, Object value)
	{
		UpdateApp app = (UpdateApp)value;
		Intrinsics.checkNotNullParameter(encoder, encoderName());
		Intrinsics.checkNotNullParameter(app, valueName());
		SerialDescriptor descriptor = DESCRIPTOR;
		// The cast to n limits serialize to encoders of that type; any other encoder throws
		// ClassCastException.
		CompositeEncoder output = ((n)encoder).b(descriptor);
		Intrinsics.checkNotNullParameter(app, selfName());
		Intrinsics.checkNotNullParameter(output, outputName());
		Intrinsics.checkNotNullParameter(descriptor, serialDescName());
		StringSerializer stringSerializer = StringSerializer.INSTANCE;
		ArrayListSerializer listSerializer = new ArrayListSerializer<>(stringSerializer);
		List<String> releaseNotes = app.releaseNotes;
		n jsonOutput = (n)output;
		// releaseNotes is not optional in the descriptor, so it is written with no condition, even
		// when it is null.
		jsonOutput.m(descriptor, 0, listSerializer, releaseNotes);
		// optional elements are written only when asked to or when they differ from their defaults
		if(jsonOutput.t(descriptor, 1) || !Intrinsics.areEqual(app.latestVersion, ""))
		{
			jsonOutput.m(descriptor, 1, stringSerializer, app.latestVersion);
		}
		// A null code fails the comparison with 0 and is therefore written; only a non-null 0 can
		// be left out. For example, when the left check is false, latestVersionCode = 0 is skipped
		// and 5 is written.
		if(jsonOutput.t(descriptor, 2) || app.latestVersionCode == null || app.latestVersionCode.intValue() != 0)
		{
			jsonOutput.m(descriptor, 2, IntSerializer.INSTANCE, app.latestVersionCode);
		}
		if(jsonOutput.t(descriptor, 3) || app.force == null || app.force.intValue() != 0)
		{
			jsonOutput.m(descriptor, 3, IntSerializer.INSTANCE, app.force);
		}
		if(jsonOutput.t(descriptor, 4) || app.time == null || app.time.intValue() != 0)
		{
			jsonOutput.m(descriptor, 4, IntSerializer.INSTANCE, app.time);
		}
		// Intrinsics.areEqual treats null as unequal to "", so a null url is written, while an
		// empty url can be skipped.
		if(jsonOutput.t(descriptor, 5) || !Intrinsics.areEqual(app.url, ""))
		{
			jsonOutput.m(descriptor, 5, stringSerializer, app.url);
		}
		// appVersion is compared with defaultAppVersion() rather than with an empty string, so
		// only that exact string can be omitted.
		if(jsonOutput.t(descriptor, 6) || !Intrinsics.areEqual(app.appVersion, defaultAppVersion()))
		{
			jsonOutput.m(descriptor, 6, stringSerializer, app.appVersion);
		}
		// Unlike the other integer elements, the value that can be skipped here is 2000011 rather
		// than 0.
		if(jsonOutput.t(descriptor, 7) || app.appVersionCode == null || app.appVersionCode.intValue() != 2000011)
		{
			jsonOutput.m(descriptor, 7, IntSerializer.INSTANCE, app.appVersionCode);
		}
		jsonOutput.s(descriptor);
	}
	/**
	 * This block sits after the INSTANCE field, which Java initializes first, so the descriptor
	 * receives a non-null serializer.
	 */
	static
	{
		// The count 8 must match the number of addElement calls; only releaseNotes is registered
		// with false, so the other seven elements are optional and may be missing from the input.
		final PluginGeneratedSerialDescriptor serialClassDesc;
		(serialClassDesc = new PluginGeneratedSerialDescriptor(serialClassName(), INSTANCE, 8)).addElement(releaseNotesName(),
			false);
		serialClassDesc.addElement(latestVersionName(), true);
		serialClassDesc.addElement(latestVersionCodeName(), true);
		serialClassDesc.addElement(forceName(), true);
		serialClassDesc.addElement(timeName(), true);
		serialClassDesc.addElement(urlName(), true);
		serialClassDesc.addElement(appVersionName(), true);
		serialClassDesc.addElement(appVersionCodeName(), true);
		DESCRIPTOR = serialClassDesc;
	}
}
