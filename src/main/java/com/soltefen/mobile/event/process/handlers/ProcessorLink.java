package com.soltefen.mobile.event.process.handlers;

import com.soltefen.mobile.event.process.CaptureScope.CaptureType;
import com.soltefen.mobile.event.process.EventContext;
import com.soltefen.mobile.event.process.ProcessorContext;
import com.soltefen.mobile.exceptions.EventProcessingException;

/**
 * This handler holds a reference to the successive processor in the chain of responsibility.
 */
public interface ProcessorLink {
     /**
      * Null marks the end of the chain, and ConfigForwarder stops walking there.
      */
     ProcessorLink getNext();
     void setNext(ProcessorLink next);
     void process(CaptureType type, EventContext context, ProcessorContext state) throws EventProcessingException;
}
