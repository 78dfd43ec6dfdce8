package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Dead letter queue message.
 * Contains the original message metadata and the error information.
 */
public final class DeadLetterQueue$DeadLetterQueueMessage
    extends GeneratedMessageLite<DeadLetterQueue$DeadLetterQueueMessage, DeadLetterQueueMessageBuilder>
    implements MessageLiteOrBuilder {
  private DeadLetterQueue$DeadLetterQueueMessage() {
    originalTopic_ = "";
    originalKey_ = "";
    originalPayloadBase64_ = "";
    errorClass_ = "";
    errorMessage_ = "";
    consumerClass_ = "";
  }

  static DeadLetterQueue$DeadLetterQueueMessage defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final int ORIGINAL_TOPIC_FIELD_NUMBER = 1;
  private java.lang.String originalTopic_;
  /**
   * <pre>
   * Original topic the message was sent to
   * </pre>
   *
   * <code>string original_topic = 1;</code>
   * @return The originalTopic.
   */
  public java.lang.String getOriginalTopic() {
    return originalTopic_;
  }
  /**
   * <pre>
   * Original topic the message was sent to
   * </pre>
   *
   * <code>string original_topic = 1;</code>
   * @return The bytes for originalTopic.
   */
  public com.google.protobuf.ByteString
      getOriginalTopicBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(originalTopic_);
  }
  /**
   * <pre>
   * Original topic the message was sent to
   * </pre>
   *
   * <code>string original_topic = 1;</code>
   * @param value The originalTopic to set.
   */
  private void setOriginalTopic(
      java.lang.String value) {
    value.getClass();
  
    originalTopic_ = value;
  }
  /**
   * <pre>
   * Original topic the message was sent to
   * </pre>
   *
   * <code>string original_topic = 1;</code>
   */
  private void clearOriginalTopic() {
    
    originalTopic_ = getDefaultInstance().getOriginalTopic();
  }
  /**
   * <pre>
   * Original topic the message was sent to
   * </pre>
   *
   * <code>string original_topic = 1;</code>
   * @param value The bytes for originalTopic to set.
   */
  private void setOriginalTopicBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    originalTopic_ = value.toStringUtf8();
    
  }

  public static final int ORIGINAL_KEY_FIELD_NUMBER = 2;
  private java.lang.String originalKey_;
  /**
   * <pre>
   * Original message key
   * </pre>
   *
   * <code>string original_key = 2;</code>
   * @return The originalKey.
   */
  public java.lang.String getOriginalKey() {
    return originalKey_;
  }
  /**
   * <pre>
   * Original message key
   * </pre>
   *
   * <code>string original_key = 2;</code>
   * @return The bytes for originalKey.
   */
  public com.google.protobuf.ByteString
      getOriginalKeyBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(originalKey_);
  }
  /**
   * <pre>
   * Original message key
   * </pre>
   *
   * <code>string original_key = 2;</code>
   * @param value The originalKey to set.
   */
  private void setOriginalKey(
      java.lang.String value) {
    value.getClass();
  
    originalKey_ = value;
  }
  /**
   * <pre>
   * Original message key
   * </pre>
   *
   * <code>string original_key = 2;</code>
   */
  private void clearOriginalKey() {
    
    originalKey_ = getDefaultInstance().getOriginalKey();
  }
  /**
   * <pre>
   * Original message key
   * </pre>
   *
   * <code>string original_key = 2;</code>
   * @param value The bytes for originalKey to set.
   */
  private void setOriginalKeyBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    originalKey_ = value.toStringUtf8();
    
  }

  public static final int ORIGINAL_PAYLOAD_BASE64_FIELD_NUMBER = 3;
  private java.lang.String originalPayloadBase64_;
  /**
   * <pre>
   * Original message payload encoded as base64
   * </pre>
   *
   * <code>string original_payload_base64 = 3;</code>
   * @return The originalPayloadBase64.
   */
  public java.lang.String getOriginalPayloadBase64() {
    return originalPayloadBase64_;
  }
  /**
   * <pre>
   * Original message payload encoded as base64
   * </pre>
   *
   * <code>string original_payload_base64 = 3;</code>
   * @return The bytes for originalPayloadBase64.
   */
  public com.google.protobuf.ByteString
      getOriginalPayloadBase64Bytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(originalPayloadBase64_);
  }
  /**
   * <pre>
   * Original message payload encoded as base64
   * </pre>
   *
   * <code>string original_payload_base64 = 3;</code>
   * @param value The originalPayloadBase64 to set.
   */
  private void setOriginalPayloadBase64(
      java.lang.String value) {
    value.getClass();
  
    originalPayloadBase64_ = value;
  }
  /**
   * <pre>
   * Original message payload encoded as base64
   * </pre>
   *
   * <code>string original_payload_base64 = 3;</code>
   */
  private void clearOriginalPayloadBase64() {
    
    originalPayloadBase64_ = getDefaultInstance().getOriginalPayloadBase64();
  }
  /**
   * <pre>
   * Original message payload encoded as base64
   * </pre>
   *
   * <code>string original_payload_base64 = 3;</code>
   * @param value The bytes for originalPayloadBase64 to set.
   */
  private void setOriginalPayloadBase64Bytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    originalPayloadBase64_ = value.toStringUtf8();
    
  }

  public static final int ERROR_CLASS_FIELD_NUMBER = 4;
  private java.lang.String errorClass_;
  /**
   * <pre>
   * Exception class that caused the failure
   * </pre>
   *
   * <code>string error_class = 4;</code>
   * @return The errorClass.
   */
  public java.lang.String getErrorClass() {
    return errorClass_;
  }
  /**
   * <pre>
   * Exception class that caused the failure
   * </pre>
   *
   * <code>string error_class = 4;</code>
   * @return The bytes for errorClass.
   */
  public com.google.protobuf.ByteString
      getErrorClassBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(errorClass_);
  }
  /**
   * <pre>
   * Exception class that caused the failure
   * </pre>
   *
   * <code>string error_class = 4;</code>
   * @param value The errorClass to set.
   */
  private void setErrorClass(
      java.lang.String value) {
    value.getClass();
  
    errorClass_ = value;
  }
  /**
   * <pre>
   * Exception class that caused the failure
   * </pre>
   *
   * <code>string error_class = 4;</code>
   */
  private void clearErrorClass() {
    
    errorClass_ = getDefaultInstance().getErrorClass();
  }
  /**
   * <pre>
   * Exception class that caused the failure
   * </pre>
   *
   * <code>string error_class = 4;</code>
   * @param value The bytes for errorClass to set.
   */
  private void setErrorClassBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    errorClass_ = value.toStringUtf8();
    
  }

  public static final int ERROR_MESSAGE_FIELD_NUMBER = 5;
  private java.lang.String errorMessage_;
  /**
   * <pre>
   * Error message
   * </pre>
   *
   * <code>string error_message = 5;</code>
   * @return The errorMessage.
   */
  public java.lang.String getErrorMessage() {
    return errorMessage_;
  }
  /**
   * <pre>
   * Error message
   * </pre>
   *
   * <code>string error_message = 5;</code>
   * @return The bytes for errorMessage.
   */
  public com.google.protobuf.ByteString
      getErrorMessageBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(errorMessage_);
  }
  /**
   * <pre>
   * Error message
   * </pre>
   *
   * <code>string error_message = 5;</code>
   * @param value The errorMessage to set.
   */
  private void setErrorMessage(
      java.lang.String value) {
    value.getClass();
  
    errorMessage_ = value;
  }
  /**
   * <pre>
   * Error message
   * </pre>
   *
   * <code>string error_message = 5;</code>
   */
  private void clearErrorMessage() {
    
    errorMessage_ = getDefaultInstance().getErrorMessage();
  }
  /**
   * <pre>
   * Error message
   * </pre>
   *
   * <code>string error_message = 5;</code>
   * @param value The bytes for errorMessage to set.
   */
  private void setErrorMessageBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    errorMessage_ = value.toStringUtf8();
    
  }

  public static final int CONSUMER_CLASS_FIELD_NUMBER = 6;
  private java.lang.String consumerClass_;
  /**
   * <pre>
   * Class of the consumer that failed to process the message
   * </pre>
   *
   * <code>string consumer_class = 6;</code>
   * @return The consumerClass.
   */
  public java.lang.String getConsumerClass() {
    return consumerClass_;
  }
  /**
   * <pre>
   * Class of the consumer that failed to process the message
   * </pre>
   *
   * <code>string consumer_class = 6;</code>
   * @return The bytes for consumerClass.
   */
  public com.google.protobuf.ByteString
      getConsumerClassBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(consumerClass_);
  }
  /**
   * <pre>
   * Class of the consumer that failed to process the message
   * </pre>
   *
   * <code>string consumer_class = 6;</code>
   * @param value The consumerClass to set.
   */
  private void setConsumerClass(
      java.lang.String value) {
    value.getClass();
  
    consumerClass_ = value;
  }
  /**
   * <pre>
   * Class of the consumer that failed to process the message
   * </pre>
   *
   * <code>string consumer_class = 6;</code>
   */
  private void clearConsumerClass() {
    
    consumerClass_ = getDefaultInstance().getConsumerClass();
  }
  /**
   * <pre>
   * Class of the consumer that failed to process the message
   * </pre>
   *
   * <code>string consumer_class = 6;</code>
   * @param value The bytes for consumerClass to set.
   */
  private void setConsumerClassBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    consumerClass_ = value.toStringUtf8();
    
  }

  public static final int FAILED_AT_FIELD_NUMBER = 7;
  private long failedAt_;
  /**
   * <pre>
   * Time when the failure occurred
   * </pre>
   *
   * <code>uint64 failed_at = 7;</code>
   * @return The failedAt.
   */
  public long getFailedAt() {
    return failedAt_;
  }
  /**
   * <pre>
   * Time when the failure occurred
   * </pre>
   *
   * <code>uint64 failed_at = 7;</code>
   * @param value The failedAt to set.
   */
  private void setFailedAt(long value) {
    
    failedAt_ = value;
  }
  /**
   * <pre>
   * Time when the failure occurred
   * </pre>
   *
   * <code>uint64 failed_at = 7;</code>
   */
  private void clearFailedAt() {
    
      failedAt_ = 0L;
  }

  public static final int RETRIES_COUNT_FIELD_NUMBER = 8;
  private int retriesCount_;
  /**
   * <pre>
   * Number of retries
   * </pre>
   *
   * <code>uint32 retries_count = 8;</code>
   * @return The retriesCount.
   */
  public int getRetriesCount() {
    return retriesCount_;
  }
  /**
   * <pre>
   * Number of retries
   * </pre>
   *
   * <code>uint32 retries_count = 8;</code>
   * @param value The retriesCount to set.
   */
  private void setRetriesCount(int value) {
    
    retriesCount_ = value;
  }
  /**
   * <pre>
   * Number of retries
   * </pre>
   *
   * <code>uint32 retries_count = 8;</code>
   */
  private void clearRetriesCount() {
    
      retriesCount_ = 0;
  }

  public static DeadLetterQueue$DeadLetterQueueMessage parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static DeadLetterQueue$DeadLetterQueueMessage parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DeadLetterQueue$DeadLetterQueueMessage parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static DeadLetterQueue$DeadLetterQueueMessage parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DeadLetterQueue$DeadLetterQueueMessage parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static DeadLetterQueue$DeadLetterQueueMessage parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DeadLetterQueue$DeadLetterQueueMessage parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static DeadLetterQueue$DeadLetterQueueMessage parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DeadLetterQueue$DeadLetterQueueMessage parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static DeadLetterQueue$DeadLetterQueueMessage parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DeadLetterQueue$DeadLetterQueueMessage parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static DeadLetterQueue$DeadLetterQueueMessage parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static DeadLetterQueueMessageBuilder newBuilder() {
    return (DeadLetterQueueMessageBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static DeadLetterQueueMessageBuilder newBuilder(DeadLetterQueue$DeadLetterQueueMessage prototype) {
    return (DeadLetterQueueMessageBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DeadLetterQueue$DeadLetterQueueMessage();
      }
      case NEW_BUILDER: {
        return new DeadLetterQueueMessageBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "originalTopic_",
            "originalKey_",
            "originalPayloadBase64_",
            "errorClass_",
            "errorMessage_",
            "consumerClass_",
            "failedAt_",
            "retriesCount_",
          };
          java.lang.String info =
              "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208" +
              "\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0003\b\u000b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<DeadLetterQueue$DeadLetterQueueMessage> parser = PARSER;
        if (parser == null) {
          synchronized (DeadLetterQueue$DeadLetterQueueMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<DeadLetterQueue$DeadLetterQueueMessage>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final DeadLetterQueue$DeadLetterQueueMessage DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new DeadLetterQueue$DeadLetterQueueMessage();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      DeadLetterQueue$DeadLetterQueueMessage.class, DEFAULT_INSTANCE);
  }

  public static DeadLetterQueue$DeadLetterQueueMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<DeadLetterQueue$DeadLetterQueueMessage> PARSER;

  public static com.google.protobuf.Parser<DeadLetterQueue$DeadLetterQueueMessage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
