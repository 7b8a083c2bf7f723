/*
 * Builds a single Gson instance from GsonFireBuilder and registers one adapter instance per type,
 * so later changes to an adapter's dateFormat or converter field change how that type is read and
 * written. fromJson parses strictly by default or through a lenient JsonReader, and when the
 * target is String it returns the raw body instead of failing. Date adapters fall back to ISO 8601
 * when no format is set; byte arrays travel as base64 strings.
 */
package app.net.http;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.util.ISO8601Utils;

import io.gsonfire.GsonFireBuilder;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;

import okio.ByteString;

import org.threeten.bp.LocalDate;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Converts between JSON text and objects through gson, with adapters for dates, date-times, LocalDate
 * values and byte arrays.
 */
public class JsonConverter {

	/**
	 * Read on each fromJson call, so it can be switched after construction.
	 */
	public boolean lenient = false;

	public UtilDateAdapter utilDateAdapter = new UtilDateAdapter();

	public SqlDateAdapter sqlDateAdapter = new SqlDateAdapter();

	public DateTimeAdapter dateTimeAdapter = new DateTimeAdapter();

	public UrlAdapter urlAdapter = new UrlAdapter();

	public ByteArrayAdapter byteArrayAdapter = new ByteArrayAdapter();

	public Gson gson;

	public JsonConverter() {
		// LocalDate is handled by the adapter named UrlAdapter.
		gson = createGson()
				.registerTypeAdapter(Date.class, utilDateAdapter)
				.registerTypeAdapter(java.sql.Date.class, sqlDateAdapter)
				.registerTypeAdapter(OffsetDateTime.class, dateTimeAdapter)
				.registerTypeAdapter(LocalDate.class, urlAdapter)
				.registerTypeAdapter(byte[].class, byteArrayAdapter)
				.create();
	}

	public static GsonBuilder createGson() {
		return new GsonFireBuilder().createGsonBuilder();
	}

	@SuppressWarnings("unchecked")
	public <T> T fromJson(String body, Type returnType) {
		try {
			if (lenient) {
				JsonReader reader = new JsonReader(new StringReader(body));
				reader.setLenient(true);
				return gson.fromJson(reader, returnType);
			} else {
				return gson.fromJson(body, returnType);
			}
		} catch (JsonParseException e) {
			if (returnType.equals(String.class)) {
				// Expected string, not JSON
				return (T) body;
			}

			throw e;
		}
	}

	public String toJson(Object obj) {
		return gson.toJson(obj);
	}

	/**
	 * Reads a JSON null as null; with no dateFormat set, strings are parsed as ISO 8601. Parse
	 * errors and IllegalArgumentException are both rethrown as JsonParseException.
	 */
	public static class UtilDateAdapter extends TypeAdapter<Date> {
		public DateFormat dateFormat;
		
		@Override
		public Date read(JsonReader reader) throws IOException {
			try {
				if (reader.peek() == JsonToken.NULL) {
					reader.nextNull();
					return null;
				}
				String x = reader.nextString();
				try {
					if (dateFormat != null) {
						return dateFormat.parse(x);
					} else {
						// ParsePosition(0) makes parsing start at the first character of the
						// string.
						return ISO8601Utils.parse(x, new ParsePosition(0));
					}
				} catch (ParseException e) {
					throw new JsonParseException(e);
				}
			} catch (IllegalArgumentException e) {
				throw new JsonParseException(e);
			}
		}
		
		@Override
		public void write(JsonWriter writer, Date date) throws IOException {
			if (date == null) {
				writer.nullValue();
			} else {
				// The true argument asks ISO8601Utils to include milliseconds in the output.
				String dateFormatAsString = dateFormat != null ? dateFormat.format(date) : ISO8601Utils.format(date, true);
				writer.value(dateFormatAsString);
			}
		}
	}

	/**
	 * Reads like UtilDateAdapter and keeps only the millisecond value; without a dateFormat it
	 * writes java.sql.Date.toString, which gives the yyyy-mm-dd form.
	 */
	public static class SqlDateAdapter extends TypeAdapter<java.sql.Date> {
		public DateFormat dateFormat;
		
		@Override
		public java.sql.Date read(JsonReader in) throws IOException {
			if (in.peek() == JsonToken.NULL) {
				in.nextNull();
				return null;
			}
			String x = in.nextString();
			try {
				return dateFormat != null
						? new java.sql.Date(dateFormat.parse(x).getTime())
						: new java.sql.Date(ISO8601Utils.parse(x, new ParsePosition(0)).getTime());

			} catch (ParseException e) {
				throw new JsonParseException(e);
			}
		}
		
		@Override
		public void write(JsonWriter out, java.sql.Date value) throws IOException {
			if (value == null) {
				out.nullValue();
				return;
			}

			final String formatted = dateFormat != null ? dateFormat.format(value) : value.toString();
			out.value(formatted);
		}
	}

	/**
	 * A non-static inner class registered for LocalDate, using ISO_LOCAL_DATE unless another
	 * formatter is given; a bad string throws the parser's own exception, not JsonParseException.
	 */
	public class UrlAdapter extends TypeAdapter<LocalDate> {
		public DateTimeFormatter converter;

		public UrlAdapter() {
			this(DateTimeFormatter.ISO_LOCAL_DATE);
		}

		public UrlAdapter(DateTimeFormatter converter) {
			this.converter = converter;
		}

		@Override
		public LocalDate read(JsonReader in) throws IOException {
			if (in.peek() == JsonToken.NULL) {
				in.nextNull();
				return null;
			}

			return LocalDate.parse(in.nextString(), converter);
		}

		@Override
		public void write(JsonWriter out, LocalDate value) throws IOException {
			if (value == null) out.nullValue();
			else out.value(converter.format(value));
		}
	}

	/**
	 * Uses ISO_OFFSET_DATE_TIME unless another formatter is given.
	 */
	public static class DateTimeAdapter extends TypeAdapter<OffsetDateTime> {
		public DateTimeFormatter converter;
		
		public DateTimeAdapter() {
			this(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
		}
		
		public DateTimeAdapter(DateTimeFormatter converter) {
			this.converter = converter;
		}
		
		@Override
		public OffsetDateTime read(JsonReader in) throws IOException {
			if (in.peek() == JsonToken.NULL) {
				in.nextNull();
				return null;
			}
			
			final String s = in.nextString();
			// Replace a trailing "+0000" offset with "Z"
			final String isoString = (s.endsWith("+0000")) ? s.substring(0, s.length()-5) + "Z" : s;
			return OffsetDateTime.parse(isoString, converter);
		}
		
		@Override
		public void write(JsonWriter out, OffsetDateTime value) throws IOException {
			if (value == null) out.nullValue();
			else out.value(converter.format(value));
		}
	}

	/**
	 * Reads a base64 string into bytes and writes bytes as a base64 string, both through okio
	 * ByteString.
	 */
	public class ByteArrayAdapter extends TypeAdapter<byte[]> {
		@Override
		public byte[] read(JsonReader in) throws IOException {
			if (in.peek() == JsonToken.NULL) {
				in.nextNull();
				return null;
			}
			
			return ByteString.decodeBase64(in.nextString())
					.toByteArray();
		}

		@Override
		public void write(JsonWriter out, byte[] value) throws IOException {
			if (value == null) out.nullValue();
			else out.value(
					ByteString.of(value)
					.base64());
		}
	}
}
