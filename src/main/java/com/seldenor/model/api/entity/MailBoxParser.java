package com.seldenor.model.api.entity;

/**
 * A parsed mailbox answer, as MailBoxFragment receives it. Its fields come with the mailbox screens;
 * nothing in this build reads one.
 */
public class MailBoxParser {
}
