package com.lorvirio.alarmmobile.android.webservice.response;

import java.util.ArrayList;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessJalleNixPayloadVariable;

/**
 * POJO class to hold the data for a wireless camera install command.
 *
 */
public class WirelessJalleNixCommand {
    private int commandType;
    private int requestType;
    private String server;
    private String port;
    private String uri;
    private String payload;

    /**
     * Response types that count as success for this command; errorResponseTypes holds those that
     * count as failure.
     */
    private ArrayList<Integer> validResponseTypes;
    private ArrayList<String> splitOn;
    private ArrayList<WirelessJalleNixPayloadVariable> payloadVariables;

    private int commandAction;
    private int commandId;
    private int jumpTo;

    private ArrayList<Integer> errorResponseTypes;

    public String getFullUri(){
        return "coap://" + server+":"+port+uri;
    }

    public int getCommandType() {
        return commandType;
    }

    public void setCommandType(int commandType) {
        this.commandType = commandType;
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getUri() {
        return uri;
    }

    public String getPort(){
        return port;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public ArrayList<Integer> getValidResponseTypes() {
        return validResponseTypes;
    }

    public void setValidResponseTypes(ArrayList<Integer> validResponseTypes) {
        this.validResponseTypes = validResponseTypes;
    }

    public void setSplitOn(ArrayList<String> splitOn) {
        this.splitOn = splitOn;
    }

    public void setPayloadVariables(ArrayList<WirelessJalleNixPayloadVariable> payloadVariables) {
        this.payloadVariables = payloadVariables;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public int getCommandAction() {
        return commandAction;
    }

    public void setCommandAction(int commandAction) {
        this.commandAction = commandAction;
    }

    public void setCommandId(int commandId) {
        this.commandId = commandId;
    }

    public void setJumpTo(int jumpTo) {
        this.jumpTo = jumpTo;
    }

    public void setErrorResponseTypes(ArrayList<Integer> errorResponseTypes) {
        this.errorResponseTypes = errorResponseTypes;
    }
}
