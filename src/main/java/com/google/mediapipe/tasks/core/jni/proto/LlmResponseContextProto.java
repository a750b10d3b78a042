package com.google.mediapipe.tasks.core.jni.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class LlmResponseContextProto {
  private LlmResponseContextProto() {
  }

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {}

  public interface LlmResponseContextOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();

    /**
     * <pre>
     * The response to the prompt.
     * </pre>
     *
     * <code>repeated string responses = 1;</code>
     * @return A list containing the responses.
     */
    List<String>
        getResponsesList();
    /**
     * <pre>
     * The response to the prompt.
     * </pre>
     *
     * <code>repeated string responses = 1;</code>
     * @return The count of responses.
     */
    int getResponsesCount();
    /**
     * <pre>
     * The response to the prompt.
     * </pre>
     *
     * <code>repeated string responses = 1;</code>
     * @param index The index of the element to return.
     * @return The responses at the given index.
     */
    String getResponses(int index);
    /**
     * <pre>
     * The response to the prompt.
     * </pre>
     *
     * <code>repeated string responses = 1;</code>
     * @param index The index of the value to return.
     * @return The bytes of the responses at the given index.
     */
    ByteString
        getResponsesBytes(int index);

    /**
     * <pre>
     * Indicates whether a prompt has been processed completely.
     * </pre>
     *
     * <code>bool done = 2;</code>
     * @return The done.
     */
    boolean getDone();
  }
  /**
   * <pre>
   * Represents the response(s) to a prompt.
   * </pre>
   */
  public static final class LlmResponseContext extends
      GeneratedMessageLite<LlmResponseContext, LlmResponseContext.Builder> implements
      LlmResponseContextOrBuilder {

    private LlmResponseContext() {
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0,
        Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new LlmResponseContext();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "responses_",
              "done_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u021a\u0002" +
                "\u0007";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<LlmResponseContext> parser = PARSER;
          if (parser == null) {
            synchronized (LlmResponseContext.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<LlmResponseContext>(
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


    /**
     * <pre>
     * The response to the prompt.
     * </pre>
     *
     * <code>repeated string responses = 1;</code>
     * @return A list containing the responses.
     */
    @Override
    public List<String>
        getResponsesList() {
      return responses_;
    }
    /**
     * <pre>
     * The response to the prompt.
     * </pre>
     *
     * <code>repeated string responses = 1;</code>
     * @return The count of responses.
     */
    @Override
    public int getResponsesCount() {
      return responses_.size();
    }
    /**
     * <pre>
     * The response to the prompt.
     * </pre>
     *
     * <code>repeated string responses = 1;</code>
     * @param index The index of the element to return.
     * @return The responses at the given index.
     */
    @Override
    public String getResponses(int index) {
      return responses_.get(index);
    }
    /**
     * <pre>
     * The response to the prompt.
     * </pre>
     *
     * <code>repeated string responses = 1;</code>
     * @param index The index of the value to return.
     * @return The bytes of the responses at the given index.
     */
    @Override
    public ByteString
        getResponsesBytes(int index) {
      return ByteString.copyFromUtf8(
          responses_.get(index));
    }

    /**
     * <pre>
     * The response to the prompt.
     * </pre>
     *
     * <code>repeated string responses = 1;</code>
     * @param index The index to set the value at.
     * @param value The responses to set.
     */
    private void setResponses(
        int index, String value) {
      value.getClass();
  ensureResponsesIsMutable();
      responses_.set(index, value);
    }
    /**
     * <pre>
     * The response to the prompt.
     * </pre>
     *
     * <code>repeated string responses = 1;</code>
     * @param value The responses to add.
     */
    private void addResponses(
        String value) {
      value.getClass();
  ensureResponsesIsMutable();
      responses_.add(value);
    }
    /**
     * <pre>
     * The response to the prompt.
     * </pre>
     *
     * <code>repeated string responses = 1;</code>
     * @param values The responses to add.
     */
    private void addAllResponses(
        Iterable<String> values) {
      ensureResponsesIsMutable();
      AbstractMessageLite.addAll(
          values, responses_);
    }
    /**
     * <pre>
     * The response to the prompt.
     * </pre>
     *
     * <code>repeated string responses = 1;</code>
     */
    private void clearResponses() {
      responses_ = emptyProtobufList();
    }
    /**
     * <pre>
     * The response to the prompt.
     * </pre>
     *
     * <code>repeated string responses = 1;</code>
     * @param value The bytes of the responses to add.
     */
    private void addResponsesBytes(
        ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      ensureResponsesIsMutable();
      responses_.add(value.toStringUtf8());
    }
    private void ensureResponsesIsMutable() {
      Internal.ProtobufList<String> tmp = responses_;
      if (!tmp.isMutable()) {
        responses_ =
            mutableCopy(tmp);
       }
    }

    public static final int RESPONSES_FIELD_NUMBER = 1;
    private Internal.ProtobufList<String> responses_ = emptyProtobufList();
    public static final int DONE_FIELD_NUMBER = 2;
    private boolean done_;
    /**
     * <pre>
     * Indicates whether a prompt has been processed completely.
     * </pre>
     *
     * <code>bool done = 2;</code>
     * @return The done.
     */
    @Override
    public boolean getDone() {
      return done_;
    }
    /**
     * <pre>
     * Indicates whether a prompt has been processed completely.
     * </pre>
     *
     * <code>bool done = 2;</code>
     * @param value The done to set.
     */
    private void setDone(boolean value) {
        
      done_ = value;
    }
    /**
     * <pre>
     * Indicates whether a prompt has been processed completely.
     * </pre>
     *
     * <code>bool done = 2;</code>
     */
    private void clearDone() {

      done_ = false;
    }

    public static LlmResponseContext parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static LlmResponseContext parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LlmResponseContext parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static LlmResponseContext parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LlmResponseContext parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static LlmResponseContext parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LlmResponseContext parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static LlmResponseContext parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LlmResponseContext parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static LlmResponseContext parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LlmResponseContext parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static LlmResponseContext parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(LlmResponseContext from) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(from);
    }

    /**
     * <pre>
     * Represents the response(s) to a prompt.
     * </pre>
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LlmResponseContext, Builder> implements
        LlmResponseContextOrBuilder {
      // Construct using com.google.mediapipe.tasks.core.jni.proto.LlmResponseContextProto.LlmResponseContext.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * The response to the prompt.
       * </pre>
       *
       * <code>repeated string responses = 1;</code>
       * @return A list containing the responses.
       */
      @Override
      public List<String>
          getResponsesList() {
        return Collections.unmodifiableList(
            ((LlmResponseContext) instance).getResponsesList());
      }
      /**
       * <pre>
       * The response to the prompt.
       * </pre>
       *
       * <code>repeated string responses = 1;</code>
       * @return The count of responses.
       */
      @Override
      public int getResponsesCount() {
        return ((LlmResponseContext) instance).getResponsesCount();
      }
      /**
       * <pre>
       * The response to the prompt.
       * </pre>
       *
       * <code>repeated string responses = 1;</code>
       * @param index The index of the element to return.
       * @return The responses at the given index.
       */
      @Override
      public String getResponses(int index) {
        return ((LlmResponseContext) instance).getResponses(index);
      }
      /**
       * <pre>
       * The response to the prompt.
       * </pre>
       *
       * <code>repeated string responses = 1;</code>
       * @param index The index of the value to return.
       * @return The bytes of the responses at the given index.
       */
      @Override
      public ByteString
          getResponsesBytes(int index) {
        return ((LlmResponseContext) instance).getResponsesBytes(index);
      }
      /**
       * <pre>
       * The response to the prompt.
       * </pre>
       *
       * <code>repeated string responses = 1;</code>
       * @param index The index to set the value at.
       * @param value The responses to set.
       * @return This builder for chaining.
       */
      public Builder setResponses(
          int index, String value) {
        copyOnWrite();
        ((LlmResponseContext) instance).setResponses(index, value);
        return this;
      }
      /**
       * <pre>
       * The response to the prompt.
       * </pre>
       *
       * <code>repeated string responses = 1;</code>
       * @param value The responses to add.
       * @return This builder for chaining.
       */
      public Builder addResponses(
          String value) {
        copyOnWrite();
        ((LlmResponseContext) instance).addResponses(value);
        return this;
      }
      /**
       * <pre>
       * The response to the prompt.
       * </pre>
       *
       * <code>repeated string responses = 1;</code>
       * @param values The responses to add.
       * @return This builder for chaining.
       */
      public Builder addAllResponses(
          Iterable<String> values) {
        copyOnWrite();
        ((LlmResponseContext) instance).addAllResponses(values);
        return this;
      }
      /**
       * <pre>
       * The response to the prompt.
       * </pre>
       *
       * <code>repeated string responses = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearResponses() {
        copyOnWrite();
        ((LlmResponseContext) instance).clearResponses();
        return this;
      }
      /**
       * <pre>
       * The response to the prompt.
       * </pre>
       *
       * <code>repeated string responses = 1;</code>
       * @param value The bytes of the responses to add.
       * @return This builder for chaining.
       */
      public Builder addResponsesBytes(
          ByteString value) {
        copyOnWrite();
        ((LlmResponseContext) instance).addResponsesBytes(value);
        return this;
      }

      /**
       * <pre>
       * Indicates whether a prompt has been processed completely.
       * </pre>
       *
       * <code>bool done = 2;</code>
       * @return The done.
       */
      @Override
      public boolean getDone() {
        return ((LlmResponseContext) instance).getDone();
      }
      /**
       * <pre>
       * Indicates whether a prompt has been processed completely.
       * </pre>
       *
       * <code>bool done = 2;</code>
       * @param value The done to set.
       * @return This builder for chaining.
       */
      public Builder setDone(boolean value) {
        copyOnWrite();
        ((LlmResponseContext) instance).setDone(value);
        return this;
      }
      /**
       * <pre>
       * Indicates whether a prompt has been processed completely.
       * </pre>
       *
       * <code>bool done = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearDone() {
        copyOnWrite();
        ((LlmResponseContext) instance).clearDone();
        return this;
      }
    }

    private static final LlmResponseContext DEFAULT_INSTANCE;
    static {
      LlmResponseContext defaultInstance = new LlmResponseContext();
      DEFAULT_INSTANCE = defaultInstance;
      registerDefaultInstance(
        LlmResponseContext.class, defaultInstance);
    }

    public static LlmResponseContext getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<LlmResponseContext> PARSER;
    public static Parser<LlmResponseContext> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


}
